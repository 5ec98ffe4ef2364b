/*
 * Shows a full-screen splash, starts the Audience Network SDK, and reads one snapshot of the
 * "govkishan" node from the Firebase Realtime Database. The snapshot supplies ad placement ids,
 * which are stored in AdHelper's static fields, and four interstitial ids, which are loaded
 * straight away. A handler then moves to ActStart after a delay, and onDestroy removes any pending
 * move.
 */
package com.bridalor.kisanyojana;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.bridalor.pm.kisanyojana.sammannidhi.R;

public class ActSplash extends Activity {

    /**
     * These start empty but are replaced by whatever the snapshot holds. getValue returns null for
     * an absent child, so a missing key passes null on to the matching load call.
     */
    String dataOne = "";
    String dataTwo = "";
    String dataThree = "";
    String dataFour = "";
    private DatabaseReference dbRef;
    /**
     * Created while the activity is being constructed on the main thread, so it posts to the main
     * looper; the delayed move to ActStart is queued on it.
     */
    private final Handler handler = new Handler();

    private void loadRemoteConfig() {
        try {
            // Fires once with the node's current contents. A failed read goes to onCancelled,
            // which does nothing, so the AdHelper ids keep their prior values.
            dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    dataOne = snapshot.child("f1").getValue(String.class);
                    dataTwo = snapshot.child("f2").getValue(String.class);
                    dataThree = snapshot.child("f3").getValue(String.class);
                    dataFour = snapshot.child("f4").getValue(String.class);
                    AdHelper.nativePlacementId1 = snapshot.child("n1").getValue(String.class);
                    AdHelper.nativePlacementId2 = snapshot.child("n2").getValue(String.class);
                    AdHelper.nativeBannerPlacementId1 = snapshot.child("nb1").getValue(String.class);
                    AdHelper.nativeBannerPlacementId2 = snapshot.child("nb2").getValue(String.class);
                    AdHelper.bannerPlacementId1 = snapshot.child("sb1").getValue(String.class);
                    AdHelper.bannerPlacementId2 = snapshot.child("sb2").getValue(String.class);
                    // interstitials are loaded with the ids read from the database
                    AdHelper.loadFirstInterstitial(getApplicationContext(), dataOne);
                    AdHelper.loadSecondInterstitial(getApplicationContext(), dataTwo);
                    AdHelper.loadThirdInterstitial(getApplicationContext(), dataThree);
                    AdHelper.loadFourthInterstitial(getApplicationContext(), dataFour);

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_slapsh);
        //for facebook Ads
        AudienceNetworkAds.initialize(this);
        // Must be set before loadRemoteConfig, which dereferences dbRef directly.
        dbRef = FirebaseDatabase.getInstance().getReference().child("govkishan");
        loadRemoteConfig();
        // Navigation runs on a fixed 3000 ms timer, independent of the database result. Ids that
        // arrive later are set while ActStart is already showing. Leaving the splash cancels it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(ActSplash.this, ActStart.class));
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // The null token removes every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
