/* Stand-in for the mobile-ads SDK's app-open LoadAdError (obfuscated f0.i). */
package f0;

import com.google.android.gms.ads.LoadAdError;

public class i extends LoadAdError {
}
