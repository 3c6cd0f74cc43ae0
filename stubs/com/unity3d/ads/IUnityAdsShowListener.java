// Stand-in for the Unity Ads SDK's show listener: the app passes none.
package com.unity3d.ads;

/**
 * The SDK listener declares show callbacks; this one declares none.
 */
public interface IUnityAdsShowListener {
}
