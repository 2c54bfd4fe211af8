/*
 * Stand-in for the in-app billing helper and the store behind it; the billing service cannot be
 * had here. Setup always succeeds, and the inventory lists what the stand-in store owns, which is
 * nothing unless a test's own call put an item into STORE_OWNED_SKUS. launchPurchaseFlow opens the
 * store's purchase screen with startActivityForResult, so its answer comes back through the
 * activity's onActivityResult into handleActivityResult. The purchase fails (unpaid) unless that
 * answer is RESULT_OK and names the requested SKU under EXTRA_SKU, an answer that only a test
 * delivers; the SKU is then owned. No key or setting changes this.
 */
package com.elvilio.baccarat.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	/** The store's purchase screen. */
	public static final String ACTION_PURCHASE = "com.elvilio.baccarat.android.util.PURCHASE";
	/** The SKU asked for, and in the store's answer the SKU bought. */
	public static final String EXTRA_SKU = "sku";

	/** The SKUs that the stand-in store records as owned. */
	public static final Set<String> STORE_OWNED_SKUS = new HashSet<String>();

	private boolean debugLog;
	private int pendingRequestCode = -1;
	private String pendingSku;
	private OnIabPurchaseFinishedListener pendingListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	/**
	 * Calls back at once on the caller's thread; the real helper answers later, after binding the
	 * billing service.
	 */
	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
				new Inventory(STORE_OWNED_SKUS));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		pendingRequestCode = requestCode;
		pendingSku = sku;
		pendingListener = listener;
		act.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra(EXTRA_SKU, sku), requestCode);
	}

	/**
	 * Returns false when the result is not the answer to the pending purchase request; otherwise
	 * it ends that purchase, bought or unpaid, and returns true.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (pendingListener == null || requestCode != pendingRequestCode) return false;

		OnIabPurchaseFinishedListener listener = pendingListener;
		String sku = pendingSku;
		pendingListener = null;
		pendingSku = null;
		pendingRequestCode = -1;

		if (resultCode == Activity.RESULT_OK && data != null && sku.equals(data.getStringExtra(EXTRA_SKU))) {
			STORE_OWNED_SKUS.add(sku);
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku));
		} else {
			if (debugLog) Log.d("IabHelper", "Purchase of " + sku + " not paid, result code " + resultCode);
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Not paid"), null);
		}
		return true;
	}

	/**
	 * Clears only the pending purchase; the real helper also unbinds and throws on later calls.
	 */
	public void dispose() {
		pendingListener = null;
		pendingSku = null;
		pendingRequestCode = -1;
	}
}
