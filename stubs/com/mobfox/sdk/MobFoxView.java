package com.mobfox.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

/**
 * Stand-in for MobFox's banner: a plain placeholder that every loadNextAd answers as loaded.
 */
public class MobFoxView extends TextView {
	BannerListener listener;

	public MobFoxView(Activity activity, String publisherId, Mode mode,
			boolean animation, boolean location) {
		super(activity);
		setText("Ad");
		setBackgroundColor(Color.LTGRAY);
	}

	public void setInternalBrowser(boolean internalBrowser) {
	}

	public void setBannerListener(BannerListener listener) {
		this.listener = listener;
	}

	public void loadNextAd() {
		listener.bannerLoadSucceeded();
	}
}
