package com.privanex.illusion;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.unity3d.ads.UnityAds;

import app.web.BannerAdView;

/** Each test starts from a fresh install: the stand-ins forget what an earlier test did. */
public abstract class GameTest {

	@Before
	public void freshInstall() {
		// These libraries keep their state in static fields, which outlive a test; resetting them
		// stops flags such as failLoads from carrying over.
		ConsentInformation.resetStandIn();
		MobileAds.resetStandIn();
		UnityAds.resetStandIn();
		FirebaseAnalytics.resetStandIn();
		FirebaseRemoteConfig.resetStandIn();
		BannerAdView.resetStandIn();
	}

	/** The app's saved settings. */
	protected static SharedPreferences prefs() {
		// The same file name the app saves to.
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}
}
