/*
 * Tests the page-viewing activity: each test sets simulated connectivity, opens the activity with
 * a "url" extra, then checks the WebView, its clients, the no-internet layout, the banner, the
 * progress dialog and the back key. Connectivity is set before open() because the activity reads
 * it during setup. The retry test changes it afterwards to show that the activity reads it again
 * on each retry click. The filter test calls the WebViewClient directly, with no real page load.
 */
package com.solvavia.nsepreopenmarket;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    /**
     * The two pages get different clients: BSE gets a plain WebViewClient and NSE gets the
     * MyWebView filter.
     */
    static final String NSE = "https://www.nseindia.com/market-data/live-equity-market";
    static final String BSE = "https://www.bseindia.com/eqstreamer/";

    /**
     * Sets both Wi-Fi and mobile entries on the shadow ConnectivityManager, so exactly the chosen
     * types report a connection. The state stays on the application for later open() calls in the
     * same test.
     */
    private static void network(boolean wifi, boolean mobile) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(TYPE_WIFI, info(TYPE_WIFI, wifi));
        shadowOf(cm).setNetworkInfo(TYPE_MOBILE, info(TYPE_MOBILE, mobile));
    }

    private static NetworkInfo info(int type, boolean up) {
        // The arguments are detailed state, type, subtype 0, available true, and connected equal
        // to up.
        return ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, up);
    }

    private static WebviewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class);
        return Robolectric.buildActivity(WebviewActivity.class, intent.putExtra("url", url)).setup().get();
    }

    /**
     * The banners count is the number of children in the banner container, so a retry that added a
     * second banner would fail with 1.
     */
    private static void assertLoaded(WebviewActivity activity, String url, int banners) {
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.internet_layout).getVisibility());
        assertEquals(banners, ((ViewGroup) activity.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void onlineOverWifiOrMobileLoadsThePageAndABanner() {
        network(true, false);
        WebviewActivity bse = open(BSE);
        assertLoaded(bse, BSE, 1);
        // Comparing classes exactly rejects any subclass, so the BSE page must get no filtering
        // client.
        assertEquals(WebViewClient.class, bse.webView.getWebViewClient().getClass());

        network(false, true);
        WebviewActivity nse = open(NSE);
        assertLoaded(nse, NSE, 1);
        assertTrue(nse.webView.getWebViewClient() instanceof MyWebView);
    }

    @Test
    public void offlineShowsRetryWhichLoadsOnceANetworkIsUp() {
        network(false, false);
        WebviewActivity activity = open(NSE);
        View retry = activity.findViewById(R.id.btn_retry);
        // While offline, a retry click must leave the retry button shown, the WebView gone and
        // nothing loaded.
        retry.performClick();
        assertTrue(retry.isShown());
        assertEquals(View.GONE, activity.webView.getVisibility());
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());

        network(true, false);
        retry.performClick();
        // Exactly one banner after the first failed retry and this successful one means a banner
        // is added only when a page loads.
        assertLoaded(activity, NSE, 1);
    }

    @Test
    public void filterAnswersDeniedUrlsWithAnEmptyText() throws Exception {
        network(true, false);
        WebView webView = open(NSE).webView;
        WebViewClient client = webView.getWebViewClient();
        // Each word is placed as the first host label; "ad" checks that a short label is caught
        // too.
        for (String word : new String[] {"google", "facebook", "advertisement", "colombia", "ad"}) {
            WebResourceResponse response = client.shouldInterceptRequest(webView, "https://" + word + ".x.in/");
            assertEquals("text/plain", response.getMimeType());
            // read() returning -1 proves the answer body is empty.
            assertEquals(-1, response.getData().read());
        }
        // A null response lets the WebView fetch normally. The script path contains "ad" inside
        // "download", so the filter must not match a bare substring anywhere in the URL.
        assertNull(client.shouldInterceptRequest(webView, NSE));
        assertNull(client.shouldInterceptRequest(webView, "https://www.nseindia.com/download/trade.js"));
    }

    @Test
    public void progressDialogShowsUntilOneHundred() {
        network(true, false);
        WebView webView = open(NSE).webView;
        // The progress callback is invoked directly: 40 must show the dialog, and 100 must dismiss
        // it.
        webView.getWebChromeClient().onProgressChanged(webView, 40);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backStepsThroughHistoryThenLeaves() {
        network(true, false);
        WebviewActivity activity = open(NSE);
        // With history available, back must call goBack() once and keep the activity open.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With no history left, the same key finishes the activity.
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
