/*
 * Checks under Robolectric that each screen fills its ad containers when the placement ids hold
 * values, and leaves them empty when the ids are null or empty or when the device is offline. It
 * also checks that an interstitial is used up by the click that shows it. The @Before method gives
 * every native, native banner and banner id a non-empty value, and each test then clears the ids
 * it needs missing.
 */
package com.bridalor.kisanyojana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.bridalor.pm.kisanyojana.sammannidhi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setRemoteIds() {
        AdHelper.nativePlacementId1 = "n1";
        AdHelper.nativePlacementId2 = "n2";
        AdHelper.nativeBannerPlacementId1 = "nb1";
        AdHelper.nativeBannerPlacementId2 = "nb2";
        AdHelper.bannerPlacementId1 = "sb1";
        AdHelper.bannerPlacementId2 = "sb2";
    }

    /**
     * Counts the views the ad code put into the container with this id: one means an ad loaded,
     * and zero means none did.
     */
    private static int ads(Activity screen, int container) {
        return ((ViewGroup) screen.findViewById(container)).getChildCount();
    }

    @Test
    public void onlineEveryScreenFillsItsContainersAndInterstitialsShowAfterTheirClicks() {
        // The interstitial is loaded before the home screen opens, so the start click has a loaded
        // ad to show. Showing an ad clears isAdLoaded, so false after the click means the click
        // showed it.
        AdHelper.loadFirstInterstitial(RuntimeEnvironment.getApplication(), "f1");
        ActStart home = Robolectric.buildActivity(ActStart.class).setup().get();
        assertEquals(1, ads(home, R.id.native_ad_container));
        assertEquals(1, ads(home, R.id.native_banner_ad_container));
        home.findViewById(R.id.iStart).performClick();
        assertFalse(AdHelper.firstInterstitial.isAdLoaded());

        // The language screen still fills both of its containers with the first ids null, so it
        // must read nativePlacementId2 and nativeBannerPlacementId2.
        AdHelper.nativePlacementId1 = null;
        AdHelper.nativeBannerPlacementId1 = null;
        ActSelectLanguage languages = Robolectric.buildActivity(ActSelectLanguage.class).setup().get();
        assertEquals(1, ads(languages, R.id.native_ad_container));
        assertEquals(1, ads(languages, R.id.native_banner_ad_container));

        ActDetails details = Robolectric.buildActivity(ActDetails.class).setup().get();
        // The details screen puts a banner view in the container as its first child, and the ad
        // sits inside that banner, so the count is taken one level down.
        ViewGroup banner = (ViewGroup) ((ViewGroup) details.findViewById(R.id.banner_container)).getChildAt(0);
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void missingIdsFailTheAdsAndLeaveTheScreenWorking() {
        // The test covers both a null id and an empty id. The interstitial also gets a null id, so
        // the start click has nothing loaded to show.
        AdHelper.nativePlacementId1 = null;
        AdHelper.nativeBannerPlacementId1 = "";
        AdHelper.loadFirstInterstitial(RuntimeEnvironment.getApplication(), null);
        ActStart home = Robolectric.buildActivity(ActStart.class).setup().get();
        assertEquals(0, ads(home, R.id.native_ad_container));
        assertEquals(0, ads(home, R.id.native_banner_ad_container));
        // Even with no ad loaded, the start click still moves on to the language screen.
        home.findViewById(R.id.iStart).performClick();
        assertEquals(ActSelectLanguage.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineNoAdLoads() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, isOnline is false and the screens load no ads at all, even
        // though the ids set in @Before are valid.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(AdHelper.isOnline(app));
        ActStart home = Robolectric.buildActivity(ActStart.class).setup().get();
        assertEquals(0, ads(home, R.id.native_ad_container));
        assertEquals(0, ads(home, R.id.native_banner_ad_container));
        // Going offline empties the loan menu's banner container too, not only the home screen's
        // native containers.
        ActButtonList menu = Robolectric.buildActivity(ActButtonList.class).setup().get();
        assertEquals(0, ads(menu, R.id.banner_container));
    }
}
