/*
 * Stand-in for the Chartboost ad network SDK, which no package registry serves. It has only the
 * static calls that AndroidLauncher makes: an ad becomes available at a location once it was
 * cached there, has... tells that, and show... uses it up. No ad is fetched or shown, and the
 * lifecycle calls do nothing.
 */
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private static final Set<String> cachedRewardedVideos = new HashSet<String>();
	private static final Set<String> cachedInterstitials = new HashSet<String>();

	public static void startWithAppId(Activity activity, String appId, String appSignature) {}

	public static void onCreate(Activity activity) {}

	public static void onStart(Activity activity) {}

	public static void onResume(Activity activity) {}

	public static void onPause(Activity activity) {}

	public static void onStop(Activity activity) {}

	public static void onDestroy(Activity activity) {}

	public static boolean hasRewardedVideo(String location) {
		return cachedRewardedVideos.contains(location);
	}

	/**
	 * Available at once; the real SDK reports a video only after fetching it.
	 */
	public static void cacheRewardedVideo(String location) {
		cachedRewardedVideos.add(location);
	}

	public static void showRewardedVideo(String location) {
		cachedRewardedVideos.remove(location);
	}

	public static boolean hasInterstitial(String location) {
		return cachedInterstitials.contains(location);
	}

	public static void cacheInterstitial(String location) {
		cachedInterstitials.add(location);
	}

	public static void showInterstitial(String location) {
		cachedInterstitials.remove(location);
	}
}
