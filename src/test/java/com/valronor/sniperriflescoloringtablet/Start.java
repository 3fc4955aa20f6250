/*
 * Launches the app as a device launcher would, by resolving the package's launch intent, then
 * creates and starts the service that launch requested. MainActivityTest builds every launch
 * through it. The static billing field holds only the latest service controller, so each launch
 * replaces it. Running main prints the gallery size and the ad view's class.
 */
package com.valronor.sniperriflescoloringtablet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's start: runs the launcher activity as a device would and prints the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	static ServiceController<Service> billing;

	@SuppressWarnings("unchecked")
	static ActivityController<MainActivity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Registers the raw bg resource with ShadowMediaPlayer (1000 ms long, no preparation
		// delay) so the shadow player accepts it as the background music source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ app.getPackageName() + "/" + R.raw.bg), new ShadowMediaPlayer.MediaInfo(1000, 0));
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the launch intent's component, so whichever activity the manifest
		// marks as launcher is built. The cast assumes it is MainActivity.
		ActivityController<MainActivity> main = Robolectric.buildActivity((Class<MainActivity>) Class
				.forName(launcher.getComponent().getClassName()), launcher).setup();
		// Takes the service intent that was queued while the activity was set up.
		Intent service = shadowOf(app).getNextStartedService();
		// create runs the service's onCreate, and startCommand passes flags 0 and start id 1.
		billing = Robolectric.buildService((Class<Service>) Class.forName(service.getComponent()
				.getClassName()), service).create().startCommand(0, 1);
		return main;
	}

	@Test
	public void main() throws Exception {
		MainActivity main = launch().get();
		Gallery gallery = main.findViewById(R.id.gallery);
		ViewGroup ads = main.findViewById(R.id.adwhirl_layout);
		System.out.println("Main screen: " + gallery.getCount() + " pictures, ad: "
				+ ads.getChildAt(0).getClass().getSimpleName());
	}
}
