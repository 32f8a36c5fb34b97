/* Stand-in for the mobile-ads SDK's banner LoadAdError (renamed events.AdEvent). */
package events;

import com.google.android.gms.ads.LoadAdError;

public class AdEvent extends LoadAdError {
}
