package com.valronor.sniperriflescoloringtablet.inapp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.vending.billing.MarketBillingService;

/**
 * The app's link to the store while it runs; BillingHelper reaches the store through it.
 */
public class BillingService extends Service {
	final MarketBillingService market = new MarketBillingService();

	@Override
	public void onCreate() {
		super.onCreate();
		BillingHelper.service = this;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
