/*
 * Unity Ads initialization listener that also acts as an AndEngine stream opener for the look-away
 * picture asset. On success it marks the activity initialized and then runs each deferred request
 * whose flag is set: a "video" load, the banner and the rewarded video. Initialization failure is
 * ignored.
 */
package com.privanex.illusion;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class UnityAdsInitListener  implements IInputStreamOpener, IUnityAdsInitializationListener
{
	final MainActivity activity;
	
	
	public UnityAdsInitListener(final MainActivity activity) {
        super();
        this.activity = activity;
    }
	
	@Override
	public final void onInitializationComplete() {
		
		activity.unityAdsInitialized = true;
		if (activity.videoRequested) {
		
			// videoAdReady is cleared before the new load starts, so no earlier ready state
			// carries over into it.
			activity.videoAdReady = false;
	        UnityAds.load("video", new VideoAdLoadListener(activity));
	    }

	    if (activity.unityAdsRequested) {
	      
	        activity.loadBannerAd();
	    }

	    // The three checks are independent, so any combination of requests can run in one
	    // callback.
	    if (activity.pendingUnityAdsInit) {
	    	activity.loadRewardedVideo(); } 
	}
		
	@Override
	public final void onInitializationFailed(UnityAds.UnityAdsInitializationError 
			error, String message) {}
		
	@Override
    public final InputStream open() throws IOException {
        return UnityAdsInitListener.this.activity.getAssets().open("gfx/lookawaypicture.png");
    }
}
