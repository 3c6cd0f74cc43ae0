/*
 * Home screen that sets up the ad SDK and opens a web page chosen by which card was tapped.
 * onCreate initializes the SDK and loads an interstitial, and onResume loads it again, so coming
 * back from the web screen prepares another ad. cardClick maps the tapped view's id to a fixed
 * address, passes it as the "url" extra to WebviewActivity, and shows the interstitial only if one
 * is ready. Leaving the app with back takes two presses.
 */
package com.solvavia.nsepreopenmarket;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class MainActivity extends AppCompatActivity {
    /**
     * Set by the first back press and cleared by a delayed task two seconds later; while it is
     * true, back exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    boolean isTestMode = false;
    String gameId = "4214235";
    /**
     * One placement name, used by load in onCreate and onResume and by show in cardClick.
     */
    String interstitial = "Interstitial_Android";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        UnityAds.initialize(getApplicationContext(), gameId, isTestMode);
        UnityAds.load(interstitial, null);
        ReviewManagerFactory.create(this);

    }


    public void cardClick(View view) {

        Intent intent = new Intent(this, WebviewActivity.class);

        // The extra key "url" is the one WebviewActivity reads; an id outside these six cases
        // starts the web screen with no such extra.
        switch (view.getId()) {
            case R.id.nse_latest_news:
                intent.putExtra("url", "https://economictimes.indiatimes.com/topic/Nifty");
                break;
            case R.id.mcx_commodity:
                intent.putExtra("url", "https://www.mcxindia.com/market-data/market-watch");
                break;
            case R.id.nse_live_stock:
                intent.putExtra("url", "https://www.nseindia.com/market-data/live-equity-market");
                break;
            case R.id.bse_live_stock:
                intent.putExtra("url", "https://www.bseindia.com/eqstreamer/");
                break;
            case R.id.bse_latest_news:
                intent.putExtra("url", "https://economictimes.indiatimes.com/topic/-Sensex?from=mdr");
                break;
            case R.id.nse_pre_open:
                intent.putExtra("url", "https://www.nseindia.com/market-data/pre-open-market-cm-and-emerge-market");
                break;
        }


        // The web screen is started before the ad check, so when no ad is ready the tap only opens
        // the page.
        startActivity(intent);

        if (UnityAds.isReady()){
            UnityAds.show(this,interstitial,(IUnityAdsShowListener) null);
        }


    }

    @Override
    public void onBackPressed() {
        // The first press only sets the flag and shows the toast. A second press within two
        // seconds exits; after that the flag is cleared and the next press asks again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests another interstitial each time this screen comes back, such as after the web
        // screen closes, so a later tap can show one.
        UnityAds.load(interstitial, null);
    }




}
