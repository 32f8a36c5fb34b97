/* Stand-in for the Unity Ads SDK's show options: the code only passes an empty one. */
package com.unity3d.ads;

public class UnityAdsShowOptions {
    public UnityAdsShowOptions() {
    }
}
