/*
 * Checks the home screen's buttons under Robolectric: start, rate, share and privacy policy each
 * start the expected intent, and back opens an exit dialog instead of closing the screen. A fresh
 * home activity is built before every test. Rate and policy are each clicked twice, the second
 * time after starting an unmatched intent has been made to fail, to reach the toast the screen
 * shows in that case.
 */
package com.bridalor.kisanyojana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import com.bridalor.pm.kisanyojana.sammannidhi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Rate opens this page, and share sends it after the app name and a blank line.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.bridalor.pm.kisanyojana.sammannidhi";

    private ActStart home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(ActStart.class).setup().get();
    }

    private Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * checkActivities(true) makes startActivity throw ActivityNotFoundException when no activity
     * matches the intent, which is what sends the screen to its fallback toasts.
     */
    private void removeEveryOtherApp() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void startOpensLanguageChoice() {
        assertEquals(ActSelectLanguage.class.getName(), click(R.id.iStart).getComponent().getClassName());
    }

    @Test
    public void rateOpensStorePageElseAsksToTryAgain() {
        Intent rate = click(R.id.iRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
        removeEveryOtherApp();
        click(R.id.iRate);
        // Rate falls back to Try Again while the policy button falls back to Network Problem, so
        // each button has its own text.
        assertEquals("Try Again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsNameAndStoreLink() {
        Intent share = click(R.id.iShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Kisan Yojana:-\n\n" + STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void policyOpensPageElseReportsNetworkProblem() {
        Intent policy = click(R.id.iPolicy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://legal.example/privacy.html", policy.getDataString());
        removeEveryOtherApp();
        click(R.id.iPolicy);
        assertEquals("Network Problem", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsExitDialogWithBannerMoreAppsAndExit() {
        // The id is set before back is pressed because the dialog's banner is built on that press;
        // with a usable id the banner container holds one view.
        AdHelper.bannerPlacementId1 = "banner";
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back does not finish the screen while the dialog is up; only goExit does.
        assertFalse(home.isFinishing());
        assertEquals(1, ((LinearLayout) dialog.findViewById(R.id.banner_container)).getChildCount());
        // More apps opens the developer's store page and also closes the dialog.
        dialog.findViewById(R.id.goMore).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio",
                shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());

        // A second back builds a new dialog, so getLatestDialog returns that one and not the
        // first, which was dismissed.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.goExit).performClick();
        assertTrue(home.isFinishing());
    }
}
