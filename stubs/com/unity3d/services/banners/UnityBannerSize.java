// Stand-in for the Unity Ads SDK: a banner's size.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Both sizes discarded.
     */
    public UnityBannerSize(int width, int height) {
    }
}
