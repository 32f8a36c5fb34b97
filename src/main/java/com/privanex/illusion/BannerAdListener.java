/*
 * Listens to a Unity banner and also serves as an AndEngine stream opener. A loaded banner is
 * shown and the current scene refreshed, while failures, clicks, leaving the app and shown events
 * are ignored. open() returns the circle image asset.
 */
package com.privanex.illusion;

import android.util.Log;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class BannerAdListener implements IInputStreamOpener, BannerView.IListener
{
	final MainActivity activity;

	
	public BannerAdListener(final MainActivity activity) {
        super();
		this.activity = activity;
    }
	
	/**
	 * A failed load leaves the banner hidden, and no retry is started here.
	 */
	@Override
	public final void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {}
	
	@Override
	public final void onBannerClick(BannerView bannerView) {}
	
	@Override
	public final void onBannerLoaded(BannerView bannerView) {
		Log.d("MYLOG", "onUnityBannerLoaded");
		MainActivity.showAdBanner(BannerAdListener.this.activity);
		MainActivity.refreshSceneIfCurrent(BannerAdListener.this.activity);
	}
	
	@Override
	public final void onBannerLeftApplication(BannerView bannerView) {}
	
	@Override
	public final void onBannerShown(BannerView bannerView) {}
	
	@Override
	public final InputStream open() throws IOException
	{
		// Each call opens a new stream from the activity's assets, and the caller owns and closes
		// it.
		return BannerAdListener.this.activity.getAssets().open("gfx/circle.png");
	}
}
