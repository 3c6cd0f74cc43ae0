// Stand-in for the Unity Ads SDK's load listener: the app passes none.
package com.unity3d.ads;

/**
 * The SDK listener declares load callbacks; this one declares none.
 */
public interface IUnityAdsLoadListener {
}
