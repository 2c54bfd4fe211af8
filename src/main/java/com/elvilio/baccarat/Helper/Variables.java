/*
 * Static flags shared across the game; Gamescreen polls the purchase flags each frame and clears
 * them.
 */
package com.elvilio.baccarat.Helper;

public class Variables 
{
	public static boolean IS_VIDEO_AD_CACHED = false;
	public static boolean USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS = false;
	public static boolean SHOW_PURCHASE_DIALOG_UNLOCK_ALL_ASSETS = false;
	public static int SHOW_INTERSTITIAL_AD_EVERY_X_DEAL;
}
