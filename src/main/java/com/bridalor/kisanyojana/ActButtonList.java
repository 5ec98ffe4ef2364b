/*
 * Shows a menu of six loan categories and opens ActList for the one tapped. onCreate reads the
 * loan type from the launching intent into the static loanType, binds the views, and sets Hindi
 * labels when loanType is 0. It then wires the back button and each row. Every row sends the same
 * three extras: its visible label as "Title", its fixed index 0 to 5 as "lonTitle", and loanType
 * unchanged as "lonDesc". When online it also adds a banner and a native banner ad.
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
import com.bridalor.pm.kisanyojana.sammannidhi.R;

public class ActButtonList extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and outlives any one of them; if the launching
     * intent carries no extras, onCreate keeps whatever value an earlier launch stored, or 0 on
     * first use.
     */
    static int loanType;
    ImageView btnBack;
    public Intent nextIntent;
    LinearLayout btnBusinessLoan, btnCarLoan, btnEducationLoan, btnGoldLoan,
            btnHomeLoan, btnPersonalLoan;
    TextView tvBusinessLoan, tvCarLoan, tvEducationLoan, tvGoldLoan, tvHomeLoan,
            tvPersonalLoan;

    /**
     * Must run after setContentView, since findViewById searches the layout set there. onCreate
     * calls it before setLabels and before any listener is attached, and both of those read these
     * fields.
     */
    private void bindViews() {
        btnBusinessLoan = findViewById(R.id.btn1loan);
        btnCarLoan = findViewById(R.id.btn2loan);
        btnEducationLoan = findViewById(R.id.btn3loan);
        btnGoldLoan = findViewById(R.id.btn4loan);
        btnHomeLoan = findViewById(R.id.btn5loan);
        btnPersonalLoan = findViewById(R.id.btn6loan);
        tvBusinessLoan = findViewById(R.id.tv1loan);
        tvCarLoan = findViewById(R.id.tv2loan);
        tvEducationLoan = findViewById(R.id.tv3loan);
        tvGoldLoan = findViewById(R.id.tv4loan);
        tvHomeLoan = findViewById(R.id.tv5loan);
        tvPersonalLoan = findViewById(R.id.tv6loan);
        btnBack = findViewById(R.id.iBack);
    }

    /**
     * Only loanType 0 gets these labels; any other value leaves the text from the layout. The
     * label text matters beyond display, because each row's click handler sends it on as the list
     * screen's title.
     */
    private void setLabels() {
        if (loanType == 0) {
            tvBusinessLoan.setText("बिजनेस लोन");
            tvCarLoan.setText("कार लोन");
            tvEducationLoan.setText("शिक्षा लोन");
            tvGoldLoan.setText("गोल्ड लोन");
            tvHomeLoan.setText("होम लोन");
            tvPersonalLoan.setText("पर्सनल लोन");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btnlist);
        try {
            // getExtras() returns null when the intent has no extras; the resulting exception is
            // caught here and loanType keeps its previous value.
            loanType = getIntent().getExtras().getInt("lonDesc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindViews();
        setLabels();
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayout mAdNativeBanner = findViewById(R.id.native_banner_ad_container);

        btnBusinessLoan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows differ only in label, index and ad call. The index is used by ActList as a
                // position in its asset file array, so business (0) picks the first file and
                // personal (5) the sixth.
                nextIntent = new Intent(ActButtonList.this, ActList.class);
                nextIntent.putExtra("Title", tvBusinessLoan.getText().toString());
                nextIntent.putExtra("lonTitle", 0);
                nextIntent.putExtra("lonDesc", loanType);
                startActivity(nextIntent);
                // The ad call comes after startActivity, so the next screen is already requested
                // when it runs. This row uses the third interstitial; car, gold and home use the
                // second, and education and personal use none.
                AdHelper.showThirdInterstitial(ActButtonList.this);
            }
        });
        btnCarLoan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(ActButtonList.this, ActList.class);
                nextIntent.putExtra("Title", tvCarLoan.getText().toString());
                nextIntent.putExtra("lonTitle", 1);
                nextIntent.putExtra("lonDesc", loanType);
                startActivity(nextIntent);
                AdHelper.showSecondInterstitial(ActButtonList.this);
            }
        });
        btnEducationLoan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(ActButtonList.this, ActList.class);
                nextIntent.putExtra("Title", tvEducationLoan.getText().toString());
                nextIntent.putExtra("lonTitle", 2);
                nextIntent.putExtra("lonDesc", loanType);
                startActivity(nextIntent);
            }
        });
        btnGoldLoan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(ActButtonList.this, ActList.class);
                nextIntent.putExtra("Title", tvGoldLoan.getText().toString());
                nextIntent.putExtra("lonTitle", 3);
                nextIntent.putExtra("lonDesc", loanType);
                startActivity(nextIntent);
                AdHelper.showSecondInterstitial(ActButtonList.this);
            }
        });
        btnHomeLoan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(ActButtonList.this, ActList.class);
                nextIntent.putExtra("Title", tvHomeLoan.getText().toString());
                nextIntent.putExtra("lonTitle", 4);
                nextIntent.putExtra("lonDesc", loanType);
                startActivity(nextIntent);
                AdHelper.showSecondInterstitial(ActButtonList.this);
            }
        });
        btnPersonalLoan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                nextIntent = new Intent(ActButtonList.this, ActList.class);
                nextIntent.putExtra("Title", tvPersonalLoan.getText().toString());
                nextIntent.putExtra("lonTitle", 5);
                nextIntent.putExtra("lonDesc", loanType);
                startActivity(nextIntent);
            }
        });

        // Both ad setups depend on this connectivity check and share one try block, so an
        // exception while creating or adding the banner also skips the native banner, and the
        // screen carries on without ads.
        if (AdHelper.isOnline(getApplicationContext())) {
            try {
                if (AdHelper.isOnline(getApplicationContext())) {
                    // bannerPlacementId2 is assigned from the "sb2" database child in ActSplash's
                    // callback.
                    AdView adView = new AdView(this, AdHelper.bannerPlacementId2, AdSize.BANNER_HEIGHT_50);
                    LinearLayout adContainer = findViewById(R.id.banner_container);
                    adContainer.addView(adView);
                    adView.loadAd();
                    // Fills the container looked up before the listeners were set; it is reached
                    // only if the banner above was added and loaded without an exception.
                    AdHelper.loadNativeBannerFirst(getApplicationContext(), mAdNativeBanner);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
