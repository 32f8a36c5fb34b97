package com.privanex.illusion;

import org.junit.Before;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;

import app.web.BannerAdView;

/** Each test starts from a fresh install: the stand-ins forget what an earlier test did. */
public abstract class GameTest {

	@Before
	public void freshInstall() {
		X0.ConsentInformation.resetStandIn();
		MobileAds.resetStandIn();
		UnityAds.resetStandIn();
		FirebaseAnalytics.resetStandIn();
		FirebaseRemoteConfig.resetStandIn();
		BannerAdView.resetStandIn();
	}
}
