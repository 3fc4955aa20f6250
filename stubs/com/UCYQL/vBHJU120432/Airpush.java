package com.UCYQL.vBHJU120432;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Airpush ad SDK: each call only logs which ad was asked for.
 */
public class Airpush {
	public Airpush(Context context) {
	}

	private void ask(String ad) {
		Log.i("Airpush", ad);
	}

	public void startPushNotification(boolean test) {
		ask("push notification");
	}

	public void startDialogAd() {
		ask("dialog ad");
	}

	public void startSmartWallAd() {
		ask("smart wall ad");
	}

	public void startAppWall() {
		ask("app wall");
	}

	public void startLandingPageAd() {
		ask("landing page ad");
	}
}
