/*
 * Implements the AdWhirl interface with a constructor that ignores all three arguments and a
 * generic callback that does nothing.
 */
package com.valronor.sniperriflescoloringtablet;

import android.app.Activity;
import android.content.Context;

import com.adwhirl.AdWhirlLayout;

public class AdwhirlWrapper implements AdWhirlLayout.AdWhirlInterface {
	public AdwhirlWrapper(AdWhirlLayout mAdWhirlLayout, Activity mActivity,
			Context mContext) {
	}

	@Override
	public void adWhirlGeneric() {

	}

}
