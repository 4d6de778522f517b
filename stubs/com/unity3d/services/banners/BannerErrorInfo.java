// Stand-in for the Unity Ads SDK: the error a failed banner load answers with.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}
