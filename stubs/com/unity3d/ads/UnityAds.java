// Stand-in for the Unity Ads SDK, which no registry serves: only the members the app calls, and no
// network. An initialized game id lets load ready a placement's interstitial; show uses it up.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    private static String gameId;
    private static final Set<String> ready = new HashSet<>();

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    /**
     * Readies at once and never calls the listener, unlike the SDK.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (gameId != null) {
            ready.add(placementId);
        }
    }

    public static boolean isReady() {
        return !ready.isEmpty();
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        ready.remove(placementId);
    }
}
