package com.privanex.illusion;

import com.google.android.gms.ads.LoadAdError;

final class MainActivityCallback extends com.google.android.gms.ads.AdListener {

	final MainActivity activity;
	
	MainActivityCallback(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onAdFailedToLoad(LoadAdError adError) {
		
		activity.adViewLoaded = false;

    	// The banner is reloaded only when consentMode is below 3.
    	if(activity.consentMode<3) 
    		activity.loadBannerAd();

		// The house banner takes the failed banner's place; without it, the interstitial-or-next
		// step runs.
		if (activity.houseBanner != null) 
			activity.houseBanner.proceed();
		else 
			activity.showInterstitialOrNext();
        
	}

	@Override
	public final void onAdLoaded() {
		activity.adViewLoaded=true;
		// Refreshes the current scene so it can react to the banner now loaded.
		MainActivity.refreshSceneIfCurrent(activity);
	}

}
