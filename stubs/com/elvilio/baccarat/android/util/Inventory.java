/*
 * Part of the in-app billing stand-in (see IabHelper): what the stand-in store owns at the time
 * of the query.
 */
package com.elvilio.baccarat.android.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	private final Set<String> ownedSkus;

	Inventory(Set<String> ownedSkus) {
		this.ownedSkus = new HashSet<String>(ownedSkus);
	}

	/** Returns the purchase of the SKU, or null when the store does not own it. */
	public Purchase getPurchase(String sku) {
		return ownedSkus.contains(sku) ? new Purchase(sku) : null;
	}
}
