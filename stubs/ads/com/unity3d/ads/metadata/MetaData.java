/*
 * Stand-in for the Unity Ads SDK's MetaData (consent flags such as "gdpr.consent"): no network;
 * the blank ads are the same with or without consent, so the values set are dropped.
 */
package com.unity3d.ads.metadata;

import android.content.Context;

public class MetaData {
    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
    }

    public void commit() {
    }
}
