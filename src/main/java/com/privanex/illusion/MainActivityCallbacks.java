package com.privanex.illusion;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Single bridge object: it serves as the stream opener for the school-bell image and forwards each
 * callback to the activity.
 */
final class MainActivityCallbacks
	implements IInputStreamOpener, c0.a_2, UserMessagingPlatform.OnConsentFormLoadFailureListener
{
	final MainActivity activity;

	public MainActivityCallbacks(MainActivity activity)
	{
		this.activity = activity;
	}//public MainActivityCallbacks(MainActivity activity)

	@Override
	public final void a(String path1, String path2)
	{
		// Both a and b forward their two strings unchanged to the same analytics logger.
		activity.logAnalyticsEvent(path1, path2);
	}//public final void a(String path1, String path2)

	@Override
	public final void b(String name, String details)
	{
		activity.logAnalyticsEvent(name, details);
	}//public final void b(String name, String details)

	@Override
	public final void onConsentFormLoadFailure(FormError info)
	{
		MainActivity.markConsentFailed(activity);
	}//public final void onConsentFormLoadFailure(FormError info)

	@Override
	public final void d()
	{
		MainActivity.refreshSceneIfCurrent(activity);
	}//public final void d()

	@Override
	public final InputStream open() throws IOException
	{
		// Opens a fresh asset stream on every call; the caller closes it.
		return activity.getAssets().open("gfx/schoolbell.png");
	}//public final InputStream open()
	
}//MainActivityCallbacks
