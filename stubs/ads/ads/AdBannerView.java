/*
 * Stand-in for the mobile-ads SDK's banner AdView (renamed ads.AdBannerView): an empty FrameLayout,
 * no network. loadAd() reports through its callbacks.ActivityEventListener, posted to the main
 * looper: onPopupShown() when loaded, onPopupDismissed(AdEvent) when MobileAds.failLoads is set.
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
    private volatile ActivityEventListener adListener;

    public AdBannerView(Activity activity) {
        super(activity);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSizeSpec adSize) {
    }

    public void setAdListener(ActivityEventListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            ActivityEventListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onPopupDismissed(new AdEvent());
            } else {
                listener.onPopupShown();
            }
        });
    }
}
