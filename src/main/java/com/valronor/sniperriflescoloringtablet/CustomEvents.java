package com.valronor.sniperriflescoloringtablet;

import android.app.Activity;
import android.content.Context;

import com.adwhirl.AdWhirlLayout;
import com.mobfox.sdk.BannerListener;
import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.Mode;
import com.mobfox.sdk.RequestException;

/**
 * Feeds a MobFoxView banner into AdWhirl: a loaded banner is shown, while no ad or a load error
 * rolls over to the next network.
 */
public class CustomEvents implements AdWhirlLayout.AdWhirlInterface {
	public CustomEvents(final AdWhirlLayout mAdWhirlLayout, Activity mActivity,
			Context mContext) {

		this.mAdWhirlLayout = mAdWhirlLayout;
		this.mActivity = mActivity;
		mBanner = new MobFoxView(mActivity,
				"YOUR_MOBFOX_PUBLISHER_ID", Mode.LIVE, true, true);
		mBanner.setInternalBrowser(true);

		mBanner.setBannerListener(new BannerListener() {
			@Override
			public void noAdFound() {
				// if there is no ad to show, start an AdWhirl rollover
				mAdWhirlLayout.rollover();
			}

			@Override
			public void bannerLoadSucceeded() {
				// The banner is added through the layout's handler rather than directly inside the
				// listener callback.
				mAdWhirlLayout.handler.post(new AdWhirlLayout.ViewAdRunnable(mAdWhirlLayout,
						mBanner));
			}

			@Override
			public void bannerLoadFailed(RequestException e) {
				// an error occurred - start an AdWhirl rollover
				mAdWhirlLayout.rollover();
			}

			public void adClicked() {
				// your optional code on clicking event here (for example
				// close running timer)
			}
		});
	}

	private AdWhirlLayout mAdWhirlLayout;
	private Activity mActivity;
	private MobFoxView mBanner = null;

	/* (non-Javadoc)
	 * @see com.adwhirl.AdWhirlLayout.AdWhirlInterface#adWhirlGeneric()
	 */
	@Override
	public void adWhirlGeneric() {
		
	}

	/**
	 * Requests a new banner; the outcome arrives through the listener set in the constructor.
	 */
	public void mobfoxBanner() {
		mBanner.loadNextAd();
	}
}
