/*
 * Stand-in for the mobile-ads SDK's AdSize (renamed ads.AdSizeSpec), in dp. create() gives an
 * anchored adaptive banner size: the width asked for, and 15% of the screen height clamped to 50..90.
 */
package ads;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AdSizeSpec {
    private final int width;
    private final int height;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSizeSpec create(Activity activity, int width) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = metrics.density > 0 ? metrics.density : 1f;
        int screenHeightDp = Math.round(metrics.heightPixels / density);
        return new AdSizeSpec(width, Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f))));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
