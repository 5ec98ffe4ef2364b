/*
 * Presents two buttons that each start another screen and then call an interstitial method on
 * AdHelper, plus a back button that uses the default back handling. When online it fills its two
 * ad containers with the second native ad and the second native banner, the pair not used by the
 * start screen.
 */
package com.bridalor.kisanyojana;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
import com.bridalor.pm.kisanyojana.sammannidhi.R;

/**
 * Language choice screen. One button leads to the loan menu with loanType 0, the other to
 * ActList.
 */
public class ActSelectLanguage extends AppCompatActivity {

    ImageView btnBack;
    LinearLayout btnEnglish, btnHindi;
    public Intent intent;
    NativeAdLayout nativeAdContainer;
    LinearLayout bannerAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lang);
        btnBack = findViewById(R.id.iBack);
        btnEnglish = findViewById(R.id.btnEng);
        btnHindi = findViewById(R.id.btnHindi);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        bannerAdContainer = findViewById(R.id.native_banner_ad_container);

        btnBack.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnEnglish.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                intent = new Intent(ActSelectLanguage.this, ActButtonList.class);
                // 0 is the value ActButtonList tests in setLabels to apply its Hindi labels, and
                // ActButtonList passes it on unchanged to every list it opens.
                intent.putExtra("lonDesc", 0);
                startActivity(intent);
                AdHelper.showThirdInterstitial(ActSelectLanguage.this);
            }
        });
        btnHindi.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // No extras are sent to ActList.
                intent = new Intent(ActSelectLanguage.this, ActList.class);
                // ActList therefore falls back to its first asset file and gets no title string.
                startActivity(intent);
                // The Hindi route uses the fourth interstitial and the English route the third.
                AdHelper.showFourthInterstitial(ActSelectLanguage.this);
            }
        });
        if (AdHelper.isOnline(getApplicationContext())) {
            try {
                AdHelper.loadNativeAdSecond(getApplicationContext(), nativeAdContainer);
                AdHelper.loadNativeBannerSecond(getApplicationContext(), bannerAdContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
