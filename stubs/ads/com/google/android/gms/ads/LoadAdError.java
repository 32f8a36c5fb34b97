/* Stand-in for the mobile-ads SDK's LoadAdError, given to load callbacks when a test made loads fail. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
