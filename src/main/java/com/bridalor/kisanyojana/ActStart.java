/*
 * Acts as the home screen: a start button leads to language selection, and rate, share and
 * privacy-policy buttons hand off to other apps through intents. Back is overridden to show an
 * exit dialog, so this screen calls finish only from that dialog's exit button. When online,
 * onCreate fills the first native ad and first native banner containers, and each back press adds
 * a fresh banner to the dialog.
 */
package com.bridalor.kisanyojana;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.bridalor.pm.kisanyojana.sammannidhi.R;

public class ActStart extends AppCompatActivity {

    /**
     * Plain TextViews used as buttons; all four get click listeners in onCreate.
     */
    TextView rateButton, startButton, shareButton, policyButton;
    NativeAdLayout nativeAdContainer;
    LinearLayout bannerAdContainer;

    /**
     * super.onBackPressed() is never called, so back never closes the activity directly; every
     * press builds and shows a new dialog.
     */
    @Override
    public void onBackPressed() {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.more);
            // The transparent background lets the dialog layout's own shape show.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Shown before the banner is added, so the dialog appears even if the ad setup that
            // follows throws.
            dialog.show();

                // The banner container is looked up in the dialog's view after setContentView, not
                // in the activity layout. It uses bannerPlacementId1, which is filled from "sb1".
                if (AdHelper.isOnline(getApplicationContext())) {
                    AdView adView = new AdView(this, AdHelper.bannerPlacementId1, AdSize.BANNER_HEIGHT_50);
                    LinearLayout adContainer = dialog.findViewById(R.id.banner_container);
                    adContainer.addView(adView);
                    adView.loadAd();
                }
            TextView goMoreApps = dialog.findViewById(R.id.goMore);
            TextView goExit = dialog.findViewById(R.id.goExit);
            //================ goMoreApp ============
            goMoreApps.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The dialog is closed whether or not the store page could be opened, since
                    // the catch only prints the error.
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            //=================== go for exit app ========================= //

            goExit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Ends the activity, then closes the dialog.
                    finish();
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        startButton = findViewById(R.id.iStart);
        rateButton = findViewById(R.id.iRate);
        shareButton = findViewById(R.id.iShare);
        policyButton = findViewById(R.id.iPolicy);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        bannerAdContainer = findViewById(R.id.native_banner_ad_container);
        //================= Start Button ===============================================================//
        startButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The interstitial call comes after startActivity and uses the first interstitial,
                // which ActSplash loads with the id read from "f1".
                startActivity(new Intent(ActStart.this, ActSelectLanguage.class));
                AdHelper.showFirstInterstitial(ActStart.this);
            }
        });
        //============= RATE Button Click ===========================
        rateButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    // Builds the store details address from this app's package name; if no app can
                    // handle the view intent, a short toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Try Again", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //================ SHARE Button Click Event =========================
        shareButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The new-task flag starts the receiving app in a task of its own rather than
                    // on this activity's stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setType("text/plain");
                    // The shared text is the app name, a ":-" separator, a blank line, then the
                    // store link built from the package name.
                    intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + ":-\n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Error , Please try Again", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // =========== -- POLICY Button Click Event Listener -- =====================
        policyButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    // Any failure to open the policy page, including having no app to view it, is
                    // reported with the same network problem toast.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/privacy.html"));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(ActStart.this, "Network Problem", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
        //===================Start loading Ad ======================================//

        if (AdHelper.isOnline(getApplicationContext())) {
            // The first native ad and native banner placements are used here, while the language
            // screen uses the second pair; they are requested once per onCreate.
            try {
                AdHelper.loadNativeAdFirst(getApplicationContext(), nativeAdContainer);
                AdHelper.loadNativeBannerFirst(getApplicationContext(), bannerAdContainer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
