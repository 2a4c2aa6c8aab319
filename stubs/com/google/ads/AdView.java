/*
 * Stand-in for the ad SDK's banner view (ads are a service that is not rebuilt here): the layout
 * inflates it, and loadAd fetches nothing; it shows the requested gender in the banner's place.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
		setText("Ad request: " + request.gender);
	}
}
