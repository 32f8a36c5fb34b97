/*
 * Stand-in for the mobile-ads SDK's banner AdView (renamed ads.AdBannerView): an empty FrameLayout,
 * no network. loadAd() reports through its callbacks.ActivityEventListener, posted to the main
 * looper: onPopupShown() when loaded, onPopupDismissed(AdEvent) when MobileAds.failLoads is set.
 * As in the real SDK, loadAd() throws IllegalStateException until the ad size and unit id are set.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import callbacks.ActivityEventListener;
import events.AdEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class AdBannerView extends FrameLayout {
    private String adUnitId;
    private AdSizeSpec adSize;
    private volatile ActivityEventListener adListener;

    public AdBannerView(Activity activity) {
        super(activity);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSizeSpec adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(ActivityEventListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            ActivityEventListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onPopupDismissed(new AdEvent(AdRequest.ERROR_CODE_NO_FILL, "No fill."));
            } else {
                listener.onPopupShown();
            }
        });
    }
}
