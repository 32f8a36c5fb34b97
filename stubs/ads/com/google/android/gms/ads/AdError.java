/* Stand-in for the mobile-ads SDK's AdError: the code reads nothing from it, so it carries nothing. */
package com.google.android.gms.ads;

public class AdError {
}
