/*
 * Shows one web page whose address comes from the "url" extra, with a progress dialog while it
 * loads, a banner ad, and an offline panel with a retry button. onCreate finds the views and calls
 * checkConnection, which either loads the page and a banner or swaps the page for the offline
 * panel; retry runs the same check. One address gets a plain WebViewClient, and every other uses
 * MyWebView, which answers requests to hosts containing listed words with an empty text response.
 * Back steps through the page history before leaving.
 */
package com.solvavia.nsepreopenmarket;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class WebviewActivity extends AppCompatActivity {

    WebView webView;
    String url;
    /**
     * Created in onCreate, then shown and closed by the chrome client's progress callbacks and
     * closed again in onDestroy.
     */
    ProgressDialog progressDialog;
    /**
     * Offline panel holding the retry button; shown in place of the web view while no network is
     * connected.
     */
    RelativeLayout relativeLayout;
    Button retry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);




        // Set by MainActivity.cardClick; both checkConnection and the address check below read it.
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.main_webview);
        relativeLayout = findViewById(R.id.internet_layout);
        retry = findViewById(R.id.btn_retry);
        checkConnection();

        progressDialog = new ProgressDialog(this);

        MyWebView myWebView = new MyWebView(url);

        webView.getSettings().setJavaScriptEnabled(true);
        // This one address uses a plain client, so its requests skip MyWebView's host filter;
        // every other address goes through the filter.
        if (url.equals("https://www.bseindia.com/eqstreamer/")) {
            url = "https://www.bseindia.com/eqstreamer/";
            webView.setWebViewClient(new WebViewClient());

        } else {
            webView.setWebViewClient(myWebView);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // The dialog is shown on every progress callback. It is dismissed when a callback
                // reports 100, or in onDestroy if the screen is left before that.
                progressDialog.show();
                if (newProgress == 100) {
                    progressDialog.dismiss();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // Retry repeats the same check, so the page loads only once a network reports connected.
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkConnection();
            }
        });




    }

    public void checkConnection() {

        // Only the Wi-Fi and mobile types are asked for; a connection of any other type counts as
        // offline here.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Devices without a given network type report null for it
        if (wifiInfo != null && wifiInfo.isConnected()) {
            // Both connected branches run the same steps; Wi-Fi is tested first, so mobile is
            // checked only when Wi-Fi is down or absent.
            webView.loadUrl(url);
            loadBanner();
            webView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);


        } else if (mobileInfo != null && mobileInfo.isConnected()) {
            webView.loadUrl(url);
            loadBanner();
            webView.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);

        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }

    }


    /**
     * Builds a new 320 by 50 banner for the "Banner_Android" placement and appends it to the
     * container, once per connected check.
     */
    private void loadBanner() {
        LinearLayout bannerContainer = findViewById(R.id.banner_container);

        BannerView bottomBanner = new BannerView(this, "Banner_Android",
                new UnityBannerSize(320, 50));
        bottomBanner.load();


        bannerContainer.addView(bottomBanner);
    }

    @Override
    public void onBackPressed() {

        // Back walks the web view's own history first and leaves the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // A page still loading would call back into a gone window: close the dialog, end the view.
        progressDialog.dismiss();
        webView.destroy();
        super.onDestroy();
    }
}
