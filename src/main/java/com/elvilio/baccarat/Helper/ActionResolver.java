/*
 * Platform hooks for a purchase dialog and for caching and showing ads.
 */
package com.elvilio.baccarat.Helper;

public interface ActionResolver 
{
	void showInAppPurchaseDialog();
	void showInterstitialAd();
	void cacheInterstitialAd();
	void showVideoAd();
	void cacheVideoAd();
}
