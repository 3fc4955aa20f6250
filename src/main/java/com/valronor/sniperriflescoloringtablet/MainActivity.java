/*
 * Shows a gallery of ten thumbnails and opens PaintingActivity with the tapped position as its
 * "id" extra. Positions 0 to 4 always open; positions 5 to 9 open only when the default shared
 * preferences hold a true "ITEM"+position flag, and otherwise a confirmation dialog starts an
 * in-app purchase. The tapped position is kept in buy: the dialog maps it to a product id, and
 * mTransactionHandler reads it again to store the flag and open the painting. A looping background
 * track follows pause and resume while isSound is true, and onDestroy stops billing, cancels the
 * timer shared with AppRater and releases the player.
 */
package com.valronor.sniperriflescoloringtablet;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.UCYQL.vBHJU120432.Airpush;
import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.valronor.sniperriflescoloringtablet.inapp.BillingHelper;
import com.valronor.sniperriflescoloringtablet.inapp.BillingService;
import com.valronor.sniperriflescoloringtablet.widget.MyGallery;

import java.util.Timer;

public class MainActivity extends Activity {
	private Airpush airpush;
	private MediaPlayer mediaPlayerBackground;
	private boolean isSound = true;
	private MyGallery myGallery;
	private ImageView ivSound;
	/**
	 * Gallery position of the last tapped item at index 5 or above. It is read when the purchase
	 * dialog is confirmed and again when the billing result arrives.
	 */
	private int buy=0;
	/**
	 * Handed to AppRater in onCreate and cancelled in onDestroy.
	 */
	private Timer timer=new Timer();
	public class ImageAdapter extends BaseAdapter {
		private Context context;

		public ImageAdapter(Context context) {
			this.context = context;

		}

		@Override
		public int getCount() {
			// Ten entries in mId, so gallery positions run from 0 to 9.
			return mId.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		int mGalleryItemBackground;
		private int[] mId = { R.drawable.thumb1, R.drawable.thumb2,
				R.drawable.thumb3, R.drawable.thumb4, R.drawable.thumb5,
				R.drawable.thumb6, R.drawable.thumb7, R.drawable.thumb8,
				R.drawable.thumb9, R.drawable.thumb10 };

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new view is inflated on every call and convertView is not reused.
			View view = LayoutInflater.from(context).inflate(
					R.layout.item_galary, null);
			ImageView ivThumb = view.findViewById(R.id.ivthumb);
			ImageView ivPrice=view.findViewById(R.id.ivprice);
			// The price badge is hidden for the first five items, matching the position < 5 free
			// check.
			if (position<5) {
				ivPrice.setVisibility(View.GONE);
			}
			ivThumb.setImageResource(mId[position]);

			return view;
		}

	}
	
	
	  void complain(String message) {
	        alert("Error: " + message);
	    }
	void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        bld.create().show();
    }
	

	private void createAds() {
		airpush = new Airpush(this);
		airpush.startPushNotification(false);
		airpush.startDialogAd();
		// Five minutes in milliseconds: 1000 * 60 * 5 = 300000.
		AdWhirlManager.setConfigExpireTimeout(1000 * 60 * 5);
		AdWhirlLayout adWhirlLayout = findViewById(R.id.adwhirl_layout);
		adWhirlLayout.setBackgroundColor(Color.TRANSPARENT);
		// CustomEvents keeps the layout so its banner callbacks can either trigger a rollover or
		// post the loaded banner into it.
		adWhirlLayout.setAdWhirlInterface(new CustomEvents(adWhirlLayout,
				this, getApplicationContext()));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of zero limits the ad calls to the first event of a press. The key is
		// still passed to super, so normal back handling follows.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			airpush.startDialogAd();
			airpush.startSmartWallAd();
			airpush.startAppWall();
			airpush.startLandingPageAd();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		new AppRater().app_launched(this, timer);

		createAds();

		myGallery = findViewById(R.id.gallery);
		myGallery.setAdapter(new ImageAdapter(getBaseContext()));
		myGallery.setSelection(0);
		myGallery.setSpacing(10);

		myGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// For example, tapping position 7 stores buy = 7 and opens the painting only if
				// "ITEM7" is true; otherwise the purchase dialog is shown.
				if (position < 5) {
					startActivity(new Intent(getBaseContext(),
							PaintingActivity.class).putExtra("id", position));
				} else {
					buy=position;
					if (PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
							.getBoolean("ITEM" + buy, false)) {
					startActivity(new Intent(getBaseContext(),
							PaintingActivity.class).putExtra("id",position));
					} else {
						showConfirmDialog(MainActivity.this,"Please confirm you want to purchase this item for 0.99c");
					}
				}
			}
		});
		myGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		// The player is created here but only started in onResume, which runs after onCreate,
		// while isSound is true.
		mediaPlayerBackground = MediaPlayer.create(getBaseContext(), R.raw.bg);
		mediaPlayerBackground.setLooping(true);

		ivSound = findViewById(R.id.ivsound);		
		ivSound.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap flips isSound and swaps the icon, pausing or restarting the same player
				// instance.
				if (isSound) {
					isSound = false;
					mediaPlayerBackground.pause();
					ivSound.setImageResource(R.drawable.sound_off);
				} else {
					isSound = true;
					ivSound.setImageResource(R.drawable.sound);
					mediaPlayerBackground.start();
				}
			}
		});
		// The billing service starts and the handler is registered so that purchase results are
		// delivered to mTransactionHandler.
		startService(new Intent(this, BillingService.class));
		BillingHelper.setCompletedHandler(mTransactionHandler);
	}

	@Override
	protected void onDestroy() {
		// Any exception from stopping billing is ignored, so the timer and player are still
		// released.
		try {
			BillingHelper.stopService();
		} catch (Exception e) {

		}
		if (timer!=null) {
			timer.cancel();
		}
		mediaPlayerBackground.release();
		super.onDestroy();
	}

	public void showConfirmDialog(Context context,String info) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(info);
		builder.setCancelable(false);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {						
						// buy values 5 to 9 map to product ids ending 1 to 5. Any other value
						// sends no request.
						if (buy==5) {
							BillingHelper
								.requestPurchase(MainActivity.this,
										"sniperriflescoloringtablet1");
						} else if (buy==6) {
							BillingHelper
							.requestPurchase(MainActivity.this,
									"sniperriflescoloringtablet2");
						} else if (buy==7) {
							BillingHelper
							.requestPurchase(MainActivity.this,
									"sniperriflescoloringtablet3");
						} else if (buy==8) {
							BillingHelper
							.requestPurchase(MainActivity.this,
									"sniperriflescoloringtablet4");
						} else if (buy==9) {
							BillingHelper
							.requestPurchase(MainActivity.this,
									"sniperriflescoloringtablet5");
						}

					}
				});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();

					}
				});

		builder.create().show();
	}

	
	public Handler mTransactionHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The current buy value is used, so the flag is stored for whichever item was tapped
			// most recently, and that item is opened.
			if(BillingHelper.latestPurchase.isPurchased()){
				PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit().putBoolean("ITEM" + buy, true).commit();
				startActivity(new Intent(getBaseContext(),
						PaintingActivity.class).putExtra("id",
								buy));
			} else {
				Toast.makeText(getBaseContext(), "Faild purchase", Toast.LENGTH_LONG).show();
			}
		}
		
	};

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing only while isSound is true matches onResume, which restarts the track on the
		// same condition, so a muted track stays paused.
		if (isSound) {
			mediaPlayerBackground.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isSound) {
			mediaPlayerBackground.start();
		}
	}
	
	


}
