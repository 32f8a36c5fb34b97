// Stand-in for AndEngine's Debug: logs through android.util.Log under the "AndEngine" tag.
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    private static final String TAG = "AndEngine";

    private Debug() {
    }

    public static void e(final Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void e(final String message, final Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
