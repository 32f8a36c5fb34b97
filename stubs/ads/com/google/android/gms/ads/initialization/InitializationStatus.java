/* Stand-in for the mobile-ads SDK's InitializationStatus: the code uses it as a type only. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
