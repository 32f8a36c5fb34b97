/* Stand-in for the Unity Ads SDK's banner load error: the banner never fails, so none is made. */
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
