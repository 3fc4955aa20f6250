package com.valronor.sniperriflescoloringtablet.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The main screen's gallery of pictures, inflated from main.xml.
 */
public class MyGallery extends Gallery {
	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
