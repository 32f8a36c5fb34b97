/* Stand-in for the mobile-ads SDK's RewardItem: the code reads nothing from it, so it carries nothing. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
