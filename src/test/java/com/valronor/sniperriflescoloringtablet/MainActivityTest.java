/*
 * Robolectric tests that drive the main screen from Start.launch. They check the gallery, the
 * music toggle, painting a free picture, buying a picture with unpaid billing and with the
 * PaidStore shadow, stopping the billing service, the rating prompt over repeated launches, and ad
 * requests. Ad requests are counted through ShadowLog tags. The launch in setUp already counts as
 * one launch for AppRater.
 */
package com.valronor.sniperriflescoloringtablet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.vending.billing.MarketBillingService;
import com.mobfox.sdk.BannerListener;
import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.RequestException;
import com.valronor.sniperriflescoloringtablet.utils.Point;
import com.valronor.sniperriflescoloringtablet.widget.MyGallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Implements(MarketBillingService.class)
	public static class PaidStore {
		static String asked;

		@Implementation
		public boolean purchase(String productId) {
			asked = productId;
			return true;
		}
	}

	private ActivityController<MainActivity> controller;
	private MainActivity main;
	private MyGallery gallery;

	@Before
	public void setUp() throws Exception {
		controller = Start.launch();
		main = controller.get();
		gallery = main.findViewById(R.id.gallery);
	}

	@Test
	public void startShowsTenPicturesLastFivePricedAndAds() {
		assertEquals(10, gallery.getCount());
		for (int i = 0; i < 10; i++) {
			View item = gallery.getAdapter().getView(i, null, gallery);
			assertEquals(i < 5 ? View.GONE : View.VISIBLE,
					item.findViewById(R.id.ivprice).getVisibility());
		}
		ViewGroup ads = main.findViewById(R.id.adwhirl_layout);
		assertTrue(ads.getChildAt(0) instanceof MobFoxView);
		// The test expects exactly two Airpush requests at startup.
		assertEquals(2, ShadowLog.getLogsForTag("Airpush").size());
	}

	@Test
	public void soundButtonMutesAndResumesLoopingMusic() {
		MediaPlayer player = ReflectionHelpers.getField(main, "mediaPlayerBackground");
		ImageView sound = main.findViewById(R.id.ivsound);
		assertTrue(player.isPlaying() && player.isLooping());
		sound.performClick();
		// Pause and resume check that the muted state survives the lifecycle and the player stays
		// stopped.
		controller.pause().resume();
		assertFalse(player.isPlaying());
		assertEquals(R.drawable.sound_off, shadowOf(sound.getDrawable()).getCreatedFromResId());
		sound.performClick();
		assertTrue(player.isPlaying());
		assertEquals(R.drawable.sound, shadowOf(sound.getDrawable()).getCreatedFromResId());
		controller.pause().stop().destroy();
		// After destroy the shadow player must be in END, meaning it was released.
		assertEquals("END", shadowOf(player).getState().name());
	}

	@Test
	public void freePictureOpensAndFingerPaintsInChosenColor() {
		// Position 2 is among the first five, unpriced pictures, so it opens directly with id 2,
		// which maps to thumb3.
		gallery.performItemClick(null, 2, 2);
		PaintingActivity painting = Robolectric.buildActivity(PaintingActivity.class,
				shadowOf(main).getNextStartedActivity()).setup().get();
		assertEquals(R.drawable.thumb3, shadowOf(painting.canvas.getBackground()).getCreatedFromResId());
		// Swatch index 2 is BLUE in COLORS.
		painting.colors.getChildAt(2).performClick();
		painting.canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		painting.canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 14, 13, 0));
		// Index 1 is the move point: dx = 14 - 10 = 4 and dy = 13 - 10 = 3.
		Point p = painting.points.get(1);
		assertEquals(Color.BLUE, p.color);
		assertEquals(4, p.dx, 0);
		assertEquals(3, p.dy, 0);
	}

	private static void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs whatever the click posted before the assertions.
		shadowOf(getMainLooper()).idle();
	}

	private void tapAndAnswer(int position, int button) {
		gallery.performItemClick(null, position, position);
		answer(ShadowAlertDialog.getLatestAlertDialog(), button);
	}

	@Test
	public void unpaidPurchaseFailsAndCancelBuysNothing() {
		tapAndAnswer(5, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		tapAndAnswer(5, AlertDialog.BUTTON_POSITIVE);
		// Default billing answers unpaid, so the test expects this toast and no picture activity.
		assertEquals("Faild purchase", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	@Config(shadows = PaidStore.class)
	public void paidPurchaseUnlocksAndOpensPicture() {
		tapAndAnswer(7, AlertDialog.BUTTON_POSITIVE);
		// For position 7 the app is expected to ask for this product id.
		assertEquals("sniperriflescoloringtablet3", PaidStore.asked);
		assertEquals(7, shadowOf(main).getNextStartedActivity().getIntExtra("id", -1));
		// Resetting makes the null below prove that no price dialog appears for a picture that is
		// already bought.
		ShadowAlertDialog.reset();
		gallery.performItemClick(null, 7, 7);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(7, shadowOf(main).getNextStartedActivity().getIntExtra("id", -1));
	}

	@Test
	public void billingServiceStopsWithMainScreen() {
		controller.destroy();
		// Destroying the main screen is expected to make the service launched in setUp stop
		// itself.
		assertTrue(shadowOf(Start.billing.get()).isStoppedBySelf());
	}

	private static AlertDialog rateDialog() throws Exception {
		ShadowAlertDialog.reset();
		// A real sleep longer than AppRater's 1000 ms lets the Timer thread post its task, and
		// idle then shows the dialog. The reset before it keeps an older dialog from being
		// returned.
		Thread.sleep(1500);
		shadowOf(getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void rateDialogComesAfterEnoughLaunchesUntilNoThanks() throws Exception {
		// With setUp this is launch 2, so there is no prompt. Launch 3 prompts and Later leaves
		// the flag unset. Launch 4 prompts and No thanks sets the flag. Launch 5 shows nothing.
		Start.launch();
		assertNull(rateDialog());
		Start.launch();
		answer(rateDialog(), AlertDialog.BUTTON_NEUTRAL);
		Start.launch();
		answer(rateDialog(), AlertDialog.BUTTON_NEGATIVE);
		Start.launch();
		assertNull(rateDialog());
	}

	@Test
	public void rateOpensStorePage() throws Exception {
		// These two launches bring the count to 3.
		Start.launch();
		Start.launch();
		answer(rateDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=com.valronor.sniperriflescoloringtablet",
				shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void loadErrorAndNoAdRollOver() {
		// Reads the listener held by the MobFoxView in the ad layout.
		BannerListener banner = ReflectionHelpers.getField(
				((ViewGroup) main.findViewById(R.id.adwhirl_layout)).getChildAt(0), "listener");
		banner.bannerLoadFailed(new RequestException());
		banner.noAdFound();
		// Each of the two failures is expected to log one AdWhirl rollover.
		assertEquals(2, ShadowLog.getLogsForTag("AdWhirl").size());
	}

	@Test
	public void backAsksForFourAds() {
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back is expected to add four Airpush requests to the two from startup.
		assertEquals(6, ShadowLog.getLogsForTag("Airpush").size());
	}
}
