package com.adwhirl;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AdWhirl's ad layout. In place of AdWhirl's fetched configuration it runs the one
 * custom event mobfoxBanner, called by name, on the interface it is handed; there is no other
 * network to roll over to.
 */
public class AdWhirlLayout extends FrameLayout {
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public static class ViewAdRunnable implements Runnable {
		private final AdWhirlLayout layout;
		private final View view;

		public ViewAdRunnable(AdWhirlLayout layout, View view) {
			this.layout = layout;
			this.view = view;
		}

		@Override
		public void run() {
			layout.addView(view);
		}
	}

	public final Handler handler = new Handler();

	public AdWhirlLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdWhirlInterface(final AdWhirlInterface adWhirlInterface) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				try {
					adWhirlInterface.getClass().getMethod("mobfoxBanner").invoke(adWhirlInterface);
				} catch (Exception e) {
					rollover();
				}
			}
		});
	}

	public void rollover() {
		Log.i("AdWhirl", "rollover: no other network");
	}
}
