package com.elvilio.baccarat.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.elvilio.baccarat.Baccarat;
import com.elvilio.baccarat.Helper.ActionResolver;
import com.elvilio.baccarat.Helper.Variables;

/**
 * The desktop start: a portrait window running the game on the LWJGL3 backend. It is also the
 * desktop's plain stand-in for ads and billing, which exist only on Android: a cache request
 * makes a video available and showing it uses it up (no video is played), the purchase dialog
 * answers unpaid, and interstitials do nothing, as on Android.
 */
public class DesktopLauncher implements ActionResolver {

	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Baccarat");
		// 720 x 1280 gives a portrait window in the ratio 9:16.
		config.setWindowedMode(720, 1280);
		new Lwjgl3Application(new Baccarat(new DesktopLauncher()), config);
	}

	@Override
	public void showInAppPurchaseDialog() {
		Gdx.app.log("DesktopLauncher", "No store on the desktop: the purchase stays unpaid.");
	}

	@Override
	public void showInterstitialAd() {
	}

	@Override
	public void cacheInterstitialAd() {
	}

	@Override
	public void showVideoAd() {
		// Clearing the flag means the next Get Money finds no video until another cache request
		// comes in.
		Variables.IS_VIDEO_AD_CACHED = false;
	}

	@Override
	public void cacheVideoAd() {
		// The flag is set at once with nothing to load, so a cache request here always succeeds.
		Variables.IS_VIDEO_AD_CACHED = true;
	}
}
