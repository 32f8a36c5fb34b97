/* Stand-in for the Unity Ads SDK's banner size (width and height in dp), which the blank banner does not read. */
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
