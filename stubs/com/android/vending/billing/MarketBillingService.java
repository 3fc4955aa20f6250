package com.android.vending.billing;

/**
 * Stand-in for the device's app-store billing, which can't be had here: every purchase is answered
 * unpaid.
 */
public class MarketBillingService {
	public boolean purchase(String productId) {
		return false;
	}
}
