package com.elvilio.baccarat.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.badlogic.gdx.backends.android.AndroidEventListener;
import com.chartboost.sdk.Chartboost;
import com.elvilio.baccarat.Baccarat;
import com.elvilio.baccarat.Helper.Variables;
import com.elvilio.baccarat.android.util.IabHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	private static final String SKU = AndroidLauncher.ITEM_SKU_ALL_ASSETS_UNLOCKED;

	@Before
	public void resetStaticState() {
		Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS = false;
		Variables.IS_VIDEO_AD_CACHED = false;
		IabHelper.STORE_OWNED_SKUS.clear();
		Chartboost.showRewardedVideo("Game Screen");
	}

	private static AndroidLauncher start() {
		return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	private static Baccarat game(AndroidLauncher launcher) {
		return (Baccarat) launcher.getApplicationListener();
	}

	/** Asks for the purchase as the game does and answers it as the store would. */
	private static void purchase(AndroidLauncher launcher, int resultCode, Intent answer) {
		game(launcher).showPurchaseDialog();
		IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
		// The request must carry the launcher's own request code and the unlock SKU; otherwise the
		// billing helper would not treat the answer as the reply to its pending purchase.
		assertEquals(launcher.RC_REQUEST, request.requestCode);
		assertEquals(SKU, request.intent.getStringExtra(IabHelper.EXTRA_SKU));
		// The answer goes through the launcher's onActivityResult, which hands it to the billing
		// helper.
		shadowOf(launcher).receiveResult(request.intent, resultCode, answer);
	}

	private static Intent bought() {
		return new Intent().putExtra(IabHelper.EXTRA_SKU, SKU);
	}

	@Test
	public void aBoughtUnlockSetsThePremiumFlag() {
		purchase(start(), Activity.RESULT_OK, bought());
		assertTrue(Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS);
	}

	@Test
	public void anUnpaidPurchaseLeavesTheFlagDown() {
		AndroidLauncher launcher = start();
		purchase(launcher, Activity.RESULT_CANCELED, null);
		// RESULT_OK without the SKU under EXTRA_SKU still counts as unpaid, because the helper
		// also requires the requested SKU in the answer.
		purchase(launcher, Activity.RESULT_OK, new Intent());
		assertFalse(Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS);
	}

	@Test
	public void onlyResultsForOtherRequestsGoOnToTheFramework() {
		AndroidLauncher launcher = start();
		List<Integer> passedOn = new ArrayList<Integer>();
		launcher.addAndroidEventListener(new AndroidEventListener() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				passedOn.add(requestCode);
			}
		});
		purchase(launcher, Activity.RESULT_OK, bought());
		Intent other = new Intent("other");
		launcher.startActivityForResult(other, 7);
		shadowOf(launcher).receiveResult(other, Activity.RESULT_OK, null);
		// The purchase answer was handled by the billing helper, so only request 7 reaches the
		// framework's listeners.
		assertEquals(List.of(7), passedOn);
	}

	@Test
	public void anOwnedUnlockIsRestoredAtStart() {
		start();
		assertFalse(Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS);
		IabHelper.STORE_OWNED_SKUS.add(SKU);
		// The second start's inventory query now finds the SKU owned, which restores the flag.
		start();
		assertTrue(Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS);
	}

	@Test
	public void aVideoIsOfferedOnceCachedAndUsedUpWhenShown() {
		Baccarat game = game(start());
		game.cacheVideoAd();
		// The first call finds no cached video, so the flag stays down; once that video is cached,
		// the second call raises it.
		assertFalse(Variables.IS_VIDEO_AD_CACHED);
		game.cacheVideoAd();
		assertTrue(Variables.IS_VIDEO_AD_CACHED);
		game.showVideoAd();
		assertFalse(Variables.IS_VIDEO_AD_CACHED);
	}

	@Test
	public void theLifecycleRunsThroughAndDestroyDisposesTheBillingHelper() {
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher launcher = controller.get();
		// This leaves a purchase pending, so destroy has a request to clear.
		game(launcher).showPurchaseDialog();
		IabHelper helper = launcher.mIab_Helper;
		controller.pause().stop().destroy();
		assertNull(launcher.mIab_Helper);
		// Disposal dropped the pending request, so the answer is refused and nothing is bought.
		assertFalse(helper.handleActivityResult(launcher.RC_REQUEST, Activity.RESULT_OK, bought()));
		assertFalse(Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS);
	}
}
