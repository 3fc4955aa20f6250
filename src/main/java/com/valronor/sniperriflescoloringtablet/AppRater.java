/*
 * Counts app launches in the "apprater" preferences and, from the third launch on, shows a rating
 * dialog one second later using the caller's Timer, then hands it to the UI thread. Rate and No
 * thanks both set a flag that ends all later counting and prompting. Later sets nothing, so the
 * next launch prompts again. Rate also opens the store page for this package.
 */
package com.valronor.sniperriflescoloringtablet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Counts launches and from LAUNCHES_UNTIL_PROMPT on asks for a rating, until Rate or No thanks.
 */
public class AppRater {
	private static final int LAUNCHES_UNTIL_PROMPT = 3;
	private static final long DELAY = 1000;

	public void app_launched(final Activity activity, Timer timer) {
		final SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}
		// The count is committed before the check. Launch 1 stores 1 and launch 3 stores 3 and
		// prompts, and each later launch prompts until the flag is set.
		long launches = prefs.getLong("launch_count", 0) + 1;
		prefs.edit().putLong("launch_count", launches).commit();
		if (launches >= LAUNCHES_UNTIL_PROMPT) {
			// The Timer runs its task on its own thread, which can't touch views, so the dialog is
			// built inside runOnUiThread.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							showRateDialog(activity, prefs);
						}
					});
				}
			}, DELAY);
		}
	}

	private void showRateDialog(final Activity activity, final SharedPreferences prefs) {
		final DialogInterface.OnClickListener stop = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Only Rate and No thanks carry this listener. Later's listener is null, so it
				// leaves the flag unset.
				prefs.edit().putBoolean("dontshowagain", true).commit();
				if (which == DialogInterface.BUTTON_POSITIVE) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + activity.getPackageName())));
				}
			}
		};
		new AlertDialog.Builder(activity)
				.setMessage("Please rate this app.")
				.setPositiveButton("Rate", stop).setNeutralButton("Later", null)
				.setNegativeButton("No thanks", stop).show();
	}
}
