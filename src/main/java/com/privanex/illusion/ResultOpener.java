package com.privanex.illusion;

import android.content.res.AssetManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Serves both as an asset opener and as the consent-form load callback. The owner's type depends on
 * how the object is used.
 */
final class ResultOpener
implements IInputStreamOpener,
UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    final Object owner;
    public final int variant;

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm result) {
        MainActivity mainActivity = (MainActivity)this.owner;
        mainActivity.consentForm = result;
        MainActivity.markConsentFormLoaded(mainActivity);
    }

    public ResultOpener(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        // Variants 0, 1 and 2 need a MainActivity owner. Variant 2 falls through to insta.png. Any
        // other value needs a SpinningSprite.
        switch (this.variant) {
            default: {
                MainActivity mainActivity = ((SpinningSprite)this.owner).activity;
                if (!mainActivity.use2048Textures) {
                    return mainActivity.getAssets().open("illusion_5/spiral2.png");
                }
                return mainActivity.getAssets().open("illusion_5/spiral2_2048.png");
            }
            case 0: {
                AssetManager assetManager = ((MainActivity)this.owner).getAssets();
                return assetManager.open("gfx/chainsaw.png");
            }
            case 1: {
                AssetManager assetManager = ((MainActivity)this.owner).getAssets();
                return assetManager.open("gfx/slide.png");
            }
            case 2: 
        }
        AssetManager assetManager = ((MainActivity)this.owner).getAssets();
        return assetManager.open("gfx/insta.png");
    }
}
