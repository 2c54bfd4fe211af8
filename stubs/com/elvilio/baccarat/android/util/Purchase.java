/*
 * Part of the in-app billing stand-in (see IabHelper): an item that the stand-in store records
 * as bought.
 */
package com.elvilio.baccarat.android.util;

public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	@Override
	public String toString() {
		return "Purchase: " + sku;
	}
}
