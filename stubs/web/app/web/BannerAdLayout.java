/*
 * Stand-in for the studio's house-ads module (app.web) home banner: an empty FrameLayout (its
 * server can't be had). proceed() is the fallback when the AdMob banner failed to load: the house
 * banner takes its place (becomes VISIBLE).
 */
package app.web;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerAdLayout extends FrameLayout {
    public BannerAdLayout(Activity activity) {
        super(activity);
        setVisibility(INVISIBLE);
    }

    public void setOfflineMode(int mode) {
    }

    /** Must run on the UI thread, as it changes the view's visibility. */
    public void proceed() {
        setVisibility(VISIBLE);
    }
}
