/*
 * Shows one text entry: the title and body passed in as the "Title" and "Details" extras, with a
 * back button that closes the screen and, when online, a native ad and a banner.
 */
package com.bridalor.kisanyojana;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.bridalor.pm.kisanyojana.sammannidhi.R;

public class ActDetails extends AppCompatActivity {

    public Intent intent;
    ImageView btnBack;
    TextView titleView, detailsView;
    String title, details;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        intent = getIntent();
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        try {
            // If the intent has no extras the exception is caught and both strings stay null, so
            // both text views are then set with null.
            title = intent.getExtras().getString("Title");
            details = intent.getExtras().getString("Details");
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnBack = findViewById(R.id.iBack);
        titleView = findViewById(R.id.tvTitle);
        detailsView = findViewById(R.id.tvDetails);
        titleView.setText(title);
        detailsView.setText(details);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (AdHelper.isOnline(getApplicationContext())) {
            try {
                // The native ad is requested first; an exception from it skips the banner too,
                // because both share this try block.
                AdHelper.loadNativeAdFirst(getApplicationContext(), nativeAdLayout);
                // Uses the second banner placement id, the same one the loan menu uses.
                AdView adView = new AdView(this, AdHelper.bannerPlacementId2, AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
