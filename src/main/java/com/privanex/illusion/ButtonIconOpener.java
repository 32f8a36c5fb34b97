/*
 * Supplies the stream for an AndEngine texture from the stored activity's assets, with the variant
 * fixed at construction choosing the file, and forwards a consent-info update failure to
 * MainActivity.markConsentFailed.
 */
package com.privanex.illusion;

import android.content.res.AssetManager;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens one of two fixed assets by variant, and also serves as the consent-update failure
 * callback into the activity.
 */
final class ButtonIconOpener
implements IInputStreamOpener,
ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int variant;
    final MainActivity activity;

    public ButtonIconOpener(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // The FormError is not inspected; every failure is reported the same way.
        MainActivity.markConsentFailed(this.activity);
    }

    @Override
    public final InputStream open() throws IOException {
        // Variant 0 leaves the switch and opens the magic-wand image; every other value, negative
        // ones included, opens the key image.
        switch (this.variant) {
            default: {
                AssetManager assetManager = this.activity.getAssets();
                return assetManager.open("gfx/key.png");
            }
            case 0: 
        }
        AssetManager assetManager = this.activity.getAssets();
        return assetManager.open("gfx/magicwand.png");
    }
}
