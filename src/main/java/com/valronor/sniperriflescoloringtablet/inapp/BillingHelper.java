package com.valronor.sniperriflescoloringtablet.inapp;

import android.content.Context;
import android.os.Handler;

/**
 * Asks the store, through the running BillingService, for a product and hands the answer to the
 * completed handler as latestPurchase.
 */
public class BillingHelper {
	public static Purchase latestPurchase;
	static BillingService service;
	private static Handler completedHandler;

	public static class Purchase {
		private final boolean purchased;

		Purchase(boolean purchased) {
			this.purchased = purchased;
		}

		public boolean isPurchased() {
			return purchased;
		}
	}

	public static void setCompletedHandler(Handler handler) {
		completedHandler = handler;
	}

	public static void requestPurchase(Context context, String productId) {
		latestPurchase = new Purchase(service.market.purchase(productId));
		completedHandler.sendEmptyMessage(0);
	}

	public static void stopService() {
		service.stopSelf();
	}
}
