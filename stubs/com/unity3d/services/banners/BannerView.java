// Stand-in for the Unity Ads banner: a plain view of the given size; load() fetches nothing.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;

public class BannerView extends View {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        setMinimumWidth(size.width);
        setMinimumHeight(size.height);
    }

    /**
     * Fetches nothing, unlike the SDK's network load.
     */
    public void load() {
    }
}
