package com.privanex.illusion;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Asset opener chosen by selector and consent callback; onConsentInfoUpdateSuccess() and
 * selectors 0 and 1 need a MainActivity target, other selectors a RotatingSpiralLayer.
 */
final class IconAssetOpener implements IInputStreamOpener, ConsentInformation.OnConsentInfoUpdateSuccessListener {

	public final int selector;
	final Object target;

	public IconAssetOpener(Object target, int selector) {
		this.selector= selector;
		this.target= target;
	}

	@Override
	public final void onConsentInfoUpdateSuccess() {
		MainActivity theActivity = (MainActivity) this.target;
		// The ad flow is prepared only when a form is available and consent is required; every
		// other case skips it.
		if (theActivity.consentInformation.isConsentFormAvailable()
				&& theActivity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
			MainActivity.prepareAdFlow(theActivity);
			UserMessagingPlatform.loadConsentForm(theActivity, new ResultOpener(theActivity, 3),
					new MainActivityCallbacks(
							theActivity));
		} else {
			MainActivity.skipAdFlow(theActivity);
		}
	}

	@Override
	public final InputStream open() throws IOException {
		switch (this.selector) {
		case 0:
			return (((MainActivity) this.target).getAssets()).open("gfx/whistle.png");
		case 1:
			return (((MainActivity) this.target).getAssets()).open("gfx/bubblesicon.png");
		default:
			MainActivity theActivity = ((RotatingSpiralLayer) this.target).activity;
			// Uses the 2048 variant when use2048Textures is set.
			return theActivity.use2048Textures ? (theActivity.getAssets()).open("illusion_4/spiralfivesecond4_2048.png") : (theActivity.getAssets()).open("illusion_4/spiralfivesecond4.png");
		}
	}

}
