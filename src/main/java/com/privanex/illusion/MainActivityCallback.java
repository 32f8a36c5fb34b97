package com.privanex.illusion;

import com.google.android.gms.ads.LoadAdError;

final class MainActivityCallback extends com.google.android.gms.ads.AdListener {

	final MainActivity activity;
	
	MainActivityCallback(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public final void onAdFailedToLoad(LoadAdError adError) {
		
		activity.popupVisible = false;

    	// The banner is reloaded only when consentMode is below 3.
    	if(activity.consentMode<3) 
    		activity.loadBannerAd();

		// A pending rewarded flow takes priority over the interstitial-or-next step.
		if (activity.rewardedAdManager != null) 
			activity.rewardedAdManager.proceed();
		else 
			activity.showInterstitialOrNext();
        
	}

	@Override
	public final void onAdLoaded() {
		activity.popupVisible=true;
		// Refreshes the current scene so it can react to the popup now showing.
		MainActivity.refreshSceneIfCurrent(activity);
	}

}
