/*
 * Routes several callback interfaces to the activity. Both a and b log an analytics event with the
 * given name and value. A consent-form load failure marks consent as failed, d calls
 * refreshSceneIfCurrent, and open supplies the bell image stream.
 */
package com.privanex.illusion;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MainActivityCallbacks
	implements IInputStreamOpener, c0.a_2, UserMessagingPlatform.OnConsentFormLoadFailureListener
{
	final MainActivity activity;

	public MainActivityCallbacks(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void a(String name, String value)
	{
		activity.logAnalyticsEvent(name, value);
	}

	@Override
	public final void b(String name, String value)
	{
		activity.logAnalyticsEvent(name, value);
	}

	@Override
	public final void onConsentFormLoadFailure(FormError error)
	{
		MainActivity.markConsentFailed(activity);
	}

	@Override
	public final void d()
	{
		MainActivity.refreshSceneIfCurrent(activity);
	}

	@Override
	public final InputStream open() throws IOException
	{
		// Opens a new stream on every call; closing it is up to the caller.
		return activity.getAssets().open("gfx/schoolbell.png");
	}
	
}
