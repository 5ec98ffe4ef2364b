/*
 * Lists the entries of one bundled JSON file and opens ActDetails for the one tapped. The
 * "lonTitle" extra is used as an index into the Array_hindi string array of asset names.
 * readAssetFile loads that file whole, and onCreate parses its "data" array into StringHolder
 * items shown through YojanaAdapter. A tap passes this screen's title and the item's details on,
 * and may trigger an interstitial depending on position.
 */
package com.bridalor.kisanyojana;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.bridalor.pm.kisanyojana.sammannidhi.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActList extends AppCompatActivity {

    ListView listView;
    public Intent intent;
    ImageView btnBack;
    String title;
    TextView titleView;
    ArrayList<StringHolder> items;
    StringHolder item;
    String itemTitle;
    String[] assetFiles;
    /**
     * Index into assetFiles; it is 0 when the extra is absent, as when the language screen's Hindi
     * button opens this list without extras.
     */
    int fileIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        btnBack = findViewById(R.id.iBack);
        titleView = findViewById(R.id.tv_title);
        listView = findViewById(R.id.lstArray);
        assetFiles = getResources().getStringArray(R.array.Array_hindi);
        intent = getIntent();
        try {
            title = intent.getStringExtra("Title");
            fileIndex = intent.getIntExtra("lonTitle", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView.setText(title);
        btnBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        items = new ArrayList<>();
        try {
            // Each array element needs string "title" and "details". A JSONException ends the
            // loop, but items added before it stay, so if the third element lacks "details" the
            // list shows two entries.
            JSONObject object = new JSONObject(readAssetFile());
            JSONArray array = object.getJSONArray("data");
            //======loop for getting data=======//
            for (int i = 0; i < array.length(); i++) {
                JSONObject jObj = array.getJSONObject(i);
                itemTitle = jObj.getString("title");
                String details = jObj.getString("details");
                item = new StringHolder();
                item.setTitle(itemTitle);
                item.setDetails(details);
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        YojanaAdapter myAdapter = new YojanaAdapter(this, items);
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                Intent intent = new Intent(ActList.this, ActDetails.class);
                // Sends the screen title, not the tapped item's title, so every detail page opened
                // from this list carries the same heading.
                intent.putExtra("Title", title);
                intent.putExtra("Details", items.get(pos).getDetails());
                startActivity(intent);
                // Positions 0, 3 and 5 get the first interstitial and 1, 4 and 7 the fourth;
                // positions 2, 6 and 8 onward get none. Either call follows startActivity.
                if (pos == 0 || pos == 3 || pos == 5) {
                    AdHelper.showFirstInterstitial(ActList.this);
                }
                if (pos == 1 || pos == 4 || pos == 7) {
                    AdHelper.showFourthInterstitial(ActList.this);
                }

            }
        });
        LinearLayout mAdNativeBanner = findViewById(R.id.native_banner_ad_container);

        if (AdHelper.isOnline(getApplicationContext())) {
            try {
                AdHelper.loadNativeBannerFirst(getApplicationContext(), mAdNativeBanner);
                // This list uses the first banner placement id, while the menu and detail screens
                // use the second.
                AdView adView = new AdView(this, AdHelper.bannerPlacementId1, AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String readAssetFile() {
        String json = null;
        try {
            InputStream file = getAssets().open(assetFiles[fileIndex]);
            // available() reports how many bytes can be read without blocking. The buffer is sized
            // to that count and filled by a single read() call, then decoded as UTF-8. On
            // IOException the method returns null.
            int filesize = file.available();
            byte[] buffer = new byte[filesize];
            file.read(buffer);
            file.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }
}
