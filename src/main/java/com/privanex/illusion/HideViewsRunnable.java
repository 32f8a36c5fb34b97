/*
 * Runnable that makes the activity's ad view and banner view invisible, skipping whichever is
 * null, and then asks the ad container, if present, to lay out again.
 */
package com.privanex.illusion;

import android.view.View;

final class HideViewsRunnable implements Runnable{

	final MainActivity activity;
	
	HideViewsRunnable(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void run() {
		if(activity.adView!=null){
			activity.adView.setVisibility(View.INVISIBLE);
		}
		if(activity.bannerView!=null){
			activity.bannerView.setVisibility(View.INVISIBLE);
		}
		if(activity.adContainer!=null){
			activity.adContainer.requestLayout();

		}
		
	}

	
}
