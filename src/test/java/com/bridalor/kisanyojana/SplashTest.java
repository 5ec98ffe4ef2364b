/*
 * Checks the splash flow: reading the ad ids from the database file named by the system property,
 * loading the four interstitials, and opening the home screen after three seconds. Each test
 * either sets the property or leaves it unset, and @After clears it so that a file chosen in one
 * test never carries into the next. With the property unset the database read is cancelled. The
 * third test uses this to show that a failed read keeps the old ids and still opens home.
 */
package com.bridalor.kisanyojana;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void forgetDatabase() {
        System.clearProperty("firebase.database.file");
    }

    /**
     * idle runs only the tasks already due, including the posted database answer, but not the
     * delayed start. The ids can therefore be checked before home opens.
     */
    private ActSplash startSplash() {
        ActSplash splash = Robolectric.buildActivity(ActSplash.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return splash;
    }

    /**
     * Stepping 2900 ms and then 100 ms shows that home opens at 3000 ms and not earlier, and that
     * the splash finishes itself. startSplash's idle advances no clock, so these two steps make up
     * the full wait.
     */
    private void assertOpensHomeAfterThreeSeconds(ActSplash splash) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActStart.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void remoteIdsReachTheAdsThenHomeOpens() {
        // The sample file is expected to yield the six ids below and a usable id for each of the
        // four interstitials.
        System.setProperty("firebase.database.file", "stubs/database-sample.json");
        ActSplash splash = startSplash();
        assertEquals("sample-native-1", AdHelper.nativePlacementId1);
        assertEquals("sample-native-2", AdHelper.nativePlacementId2);
        assertEquals("sample-native-banner-1", AdHelper.nativeBannerPlacementId1);
        assertEquals("sample-native-banner-2", AdHelper.nativeBannerPlacementId2);
        assertEquals("sample-banner-1", AdHelper.bannerPlacementId1);
        assertEquals("sample-banner-2", AdHelper.bannerPlacementId2);
        assertTrue(AdHelper.firstInterstitial.isAdLoaded());
        assertTrue(AdHelper.secondInterstitial.isAdLoaded());
        assertTrue(AdHelper.thirdInterstitial.isAdLoaded());
        assertTrue(AdHelper.fourthInterstitial.isAdLoaded());
        assertOpensHomeAfterThreeSeconds(splash);
    }

    @Test
    public void absentChildrenHandNullAndEachInterstitialTakesItsOwnId() throws Exception {
        File database = File.createTempFile("database", ".json");
        database.deleteOnExit();
        // Only f2 and n1 exist under govkishan, so every other child reads as null:
        // nativePlacementId2 goes from before to null, and only the second interstitial gets a
        // usable id.
        Files.write(database.toPath(), "{\"govkishan\": {\"f2\": \"two\", \"n1\": \"one\"}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.file", database.getPath());
        // Setting this first lets the null seen after the splash prove that an absent child
        // overwrites the old value rather than leaving it in place.
        AdHelper.nativePlacementId2 = "before";
        startSplash();
        assertEquals("one", AdHelper.nativePlacementId1);
        assertNull(AdHelper.nativePlacementId2);
        assertFalse(AdHelper.firstInterstitial.isAdLoaded());
        assertTrue(AdHelper.secondInterstitial.isAdLoaded());
        assertFalse(AdHelper.thirdInterstitial.isAdLoaded());
        assertFalse(AdHelper.fourthInterstitial.isAdLoaded());
    }

    @Test
    public void cancelledReadLeavesIdsAsTheyWereAndHomeStillOpens() {
        AdHelper.nativePlacementId1 = "before";
        // A null context is enough here because this ad is only compared by identity afterwards.
        AdHelper.loadFirstInterstitial(null, "earlier");
        Object interstitial = AdHelper.firstInterstitial;
        // The property is unset in this test, so the read is cancelled and neither the ids nor the
        // interstitials are touched.
        ActSplash splash = startSplash();
        assertEquals("before", AdHelper.nativePlacementId1);
        assertSame(interstitial, AdHelper.firstInterstitial);
        assertOpensHomeAfterThreeSeconds(splash);
    }
}
