/* Stand-in for the mobile-ads SDK's show-time AdError (renamed aderror.AdShowError). */
package aderror;

import com.google.android.gms.ads.AdError;

public class AdShowError extends AdError {
}
