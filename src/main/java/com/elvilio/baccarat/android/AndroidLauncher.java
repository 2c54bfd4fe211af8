/*
 * Android entry activity that starts the libGDX Baccarat game and passes itself as the
 * ActionResolver, so game code can ask for ads and the premium purchase. onCreate starts the
 * Chartboost SDK and then begins in-app billing setup. Once setup succeeds, an inventory query
 * runs, and if the unlock item is owned it sets the shared Variables flag. A purchase runs through
 * launchPurchaseFlow, and its result returns through onActivityResult to the helper and then to
 * the purchase listener, which sets the same flag. The lifecycle callbacks forward to Chartboost,
 * and onDestroy disposes the helper and sets it to null, which the billing listeners check before
 * acting.
 */
package com.elvilio.baccarat.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.elvilio.baccarat.Baccarat;
import com.elvilio.baccarat.Helper.ActionResolver;
import com.elvilio.baccarat.Helper.Variables;
import com.elvilio.baccarat.android.util.IabHelper;
import com.elvilio.baccarat.android.util.IabResult;
import com.elvilio.baccarat.android.util.Inventory;
import com.elvilio.baccarat.android.util.Purchase;

public class AndroidLauncher extends AndroidApplication implements ActionResolver {

// -- BEGIN--- IN-APP-BILLING

    IabHelper mIab_Helper;

    /**
     * Product ID checked both in the owned-items query and when a purchase finishes; a finished
     * purchase of any other SKU leaves the unlock flag unchanged.
     */
    static final String ITEM_SKU_ALL_ASSETS_UNLOCKED = "unlock_all_assets_baccarat";

    String TAG = "Baccarat";

    /**
     * Request code handed to launchPurchaseFlow together with the purchase listener; the purchase
     * screen's result later reaches onActivityResult with this code.
     */
    public final int RC_REQUEST = 10001;

    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // onDestroy sets the helper to null, so a query result arriving after destruction
            // returns without changing any state.
            if (mIab_Helper == null) return;

            // On failure the flag keeps its current value, so a true set earlier in the session is
            // not lost.
            if (result.isFailure()) {
                Log.d(TAG, "Failed to query inventory: " + result);
                return;
            } else {
                Log.d(TAG, "Query inventory was successful.");

                // Do we have the premium item?
                Purchase premiumPurchase = inventory.getPurchase(ITEM_SKU_ALL_ASSETS_UNLOCKED);
                // A null purchase means the item is not owned; this listener only ever sets the
                // flag to true and never clears it.
                if (premiumPurchase != null) {
                    Log.d(TAG, "User has all assets unlocked");
                    Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS = true;
                }
            }
        }
    };

    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

            // Same guard as the inventory listener: a result arriving after onDestroy is ignored.
            if (mIab_Helper == null) return;

            if (result.isFailure()) {
                Log.d(TAG, "Error purchasing: " + result);
                return;
            } else {
                Log.d(TAG, "Purchase successful.");

                if (purchase.getSku().equals(ITEM_SKU_ALL_ASSETS_UNLOCKED)) {
                    // bought the premium upgrade!
                    Log.d(TAG, "User bought the Premium-Item (Unlock all assets)");
                    Variables.USER_BOUGHT_PREMIUM_UNLOCK_ALL_ASSETS = true;
                }
            }
        }
    };

// -- END--- IN-APP-BILLING

    public static final int CHARTBOOST = 99900;
    public static final int ADMOB = 99901;

    /**
     * onCreate, onStart, onStop, onResume and onDestroy call into Chartboost only when this equals
     * CHARTBOOST.
     */
    public static final int AD_NETWORK = CHARTBOOST;
    /**
     * Chooses what cacheVideoAd and showVideoAd work with: a rewarded video at the "Game Screen"
     * location when true, an interstitial at "Game Over" when false.
     */
    public static boolean USES_CHARTBOOST_REWARDED_VIDEO = true;

    private InterstitialAd interstitialAd;

    private InterstitialAd interstitialVideoAd;

    public int SHOW_INTERSTITIAL_AD_EVERY_X_DEAL = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Passing this activity lets the game call back the ActionResolver methods below. The game
        // starts before ads and billing are set up.
        initialize(new Baccarat(this), config);

        // Copies the activity's interval into the shared Variables so core game code can read it
        // without a reference to this class.
        Variables.SHOW_INTERSTITIAL_AD_EVERY_X_DEAL = SHOW_INTERSTITIAL_AD_EVERY_X_DEAL;

        if (AD_NETWORK == CHARTBOOST) {
			/* Start CHARTBOOST */

            String appId = "YOUR_CHARTBOOST_APP_ID";
            String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
            Chartboost.startWithAppId(this, appId, appSignature);
            Chartboost.onCreate(this);

        }

        /**
         * Inapp billing!
         */
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        mIab_Helper = new IabHelper(this, base64EncodedPublicKey);
        mIab_Helper.enableDebugLogging(true);
        // Setup completes asynchronously; the inventory query is started only from this listener,
        // and only after a successful result.
        mIab_Helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    Log.d(TAG, "Problem setting up in-app billing: " + result);
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (mIab_Helper == null) return;

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                Log.d(TAG, "Setup successful. Querying inventory.");
                mIab_Helper.queryInventoryAsync(mGotInventoryListener);
            }
        });
    }

    @Override
    public void showInterstitialAd() {
    }

    @Override
    public void cacheInterstitialAd() {
    }

    @Override
    public void cacheVideoAd() {
        // The flag reports whether an ad was already available at call time. When none is, a cache
        // request is issued and the flag stays false until a later call finds the ad ready.
        if (USES_CHARTBOOST_REWARDED_VIDEO) {
            if (!Chartboost.hasRewardedVideo("Game Screen")) {
                Chartboost.cacheRewardedVideo("Game Screen");
                Variables.IS_VIDEO_AD_CACHED = false;
            } else Variables.IS_VIDEO_AD_CACHED = true;
        } else {
            if (!Chartboost.hasInterstitial("Game Over")) {
                Chartboost.cacheInterstitial("Game Over");
                Variables.IS_VIDEO_AD_CACHED = false;
            } else Variables.IS_VIDEO_AD_CACHED = true;
        }
    }

    @Override
    public void showVideoAd() {
        if (USES_CHARTBOOST_REWARDED_VIDEO) {
            if (Chartboost.hasRewardedVideo("Game Screen")) {
                Chartboost.showRewardedVideo("Game Screen");
            } else {
                Chartboost.showRewardedVideo("Game Screen");
                Chartboost.cacheRewardedVideo("Game Screen");
            }
        } else {
            if (Chartboost.hasInterstitial("Game Over")) {
                Gdx.app.log("test", "did had videoAdCached!");
                Chartboost.showInterstitial("Game Over");
            } else {
                Chartboost.showInterstitial("Game Over");
                Chartboost.cacheInterstitial("Game Over");
            }
        }
        // After any show the flag reads false until cacheVideoAd next finds an ad available.
        Variables.IS_VIDEO_AD_CACHED = false;
    }

    @Override
    public void showInAppPurchaseDialog() {
        Log.d(TAG, "showInAppPurchaseDialog");
        // The outcome arrives asynchronously at mPurchaseFinishedListener once onActivityResult
        // hands the result to the helper.
        mIab_Helper.launchPurchaseFlow(
                this,
                ITEM_SKU_ALL_ASSETS_UNLOCKED,
                RC_REQUEST,
                mPurchaseFinishedListener
        );
    }

	/*
	 * Routes the result of the purchase flow back to the billing helper.
	 */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper gets the first chance at every activity result; only results it does not
        // claim go on to the superclass.
        if (!mIab_Helper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (AD_NETWORK == CHARTBOOST) {
            Chartboost.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (AD_NETWORK == CHARTBOOST) {
            Chartboost.onStop(this);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AD_NETWORK == CHARTBOOST) {
            Chartboost.onDestroy(this);
        }

        Log.d(TAG, "Destroying helper.");
        // The null check skips disposal when the helper is already gone. Setting it to null
        // afterwards is what the billing listeners test to drop late callbacks.
        if (mIab_Helper != null) {
            mIab_Helper.dispose();
            mIab_Helper = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AD_NETWORK == CHARTBOOST) {
            Chartboost.onResume(this);
        }
    }
}
