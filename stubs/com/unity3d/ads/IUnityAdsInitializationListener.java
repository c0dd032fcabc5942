// Stand-in for the Unity Ads SDK (com.unity3d.ads, not served): hears how initialization ended.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
