/*
 * Robolectric tests that start the app's launcher activity and drive it through card clicks and
 * back presses. launch() builds that activity from the package's launch intent and runs it to the
 * resumed state, and each test then checks what it starts, shows or finishes. The card test relies
 * on the static ready set in UnityAds, which persists through all passes of its loop.
 */
package com.solvavia.nsepreopenmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<? extends Activity> launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // The launcher class comes from the launch intent's component, so the test follows
        // whichever activity the manifest marks as the launcher.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create, resume and visible, so the cards are laid out
        // and shown.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void startShowsCardsThatOpenTheirPagesWithAnInterstitial() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Activity main = controller.get();
        int[] cards = {R.id.nse_pre_open, R.id.nse_live_stock, R.id.bse_live_stock,
                R.id.mcx_commodity, R.id.nse_latest_news, R.id.bse_latest_news};
        // urls[i] is the page expected for cards[i], so both arrays must keep the same order and
        // length.
        String[] urls = {
                "https://www.nseindia.com/market-data/pre-open-market-cm-and-emerge-market",
                "https://www.nseindia.com/market-data/live-equity-market",
                "https://www.bseindia.com/eqstreamer/",
                "https://www.mcxindia.com/market-data/market-watch",
                "https://economictimes.indiatimes.com/topic/Nifty",
                "https://economictimes.indiatimes.com/topic/-Sensex?from=mdr"};
        for (int i = 0; i < cards.length; i++) {
            View card = main.findViewById(cards[i]);
            assertTrue(card.isShown());
            assertTrue(UnityAds.isReady());
            card.performClick();
            assertFalse(UnityAds.isReady());
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(urls[i], started.getStringExtra("url"));
            // The next pass asserts isReady() again, so this pause and resume must make the
            // activity load a fresh interstitial.
            controller.pause().resume();
        }
    }

    @Test
    public void backTwiceExits() throws Exception {
        Activity main = launch().get();
        // The first press only raises the toast and leaves the activity running, and the second
        // press finishes it.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
