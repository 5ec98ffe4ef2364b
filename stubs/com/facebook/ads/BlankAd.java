// Stand-in for the ad SDK, which can't be had here: it serves no network ads. An ad with a
// placement id loads a blank ad; one without fails.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class BlankAd {

    static boolean canLoad(String placementId) {
        return placementId != null && !placementId.isEmpty();
    }

    static View create(Context context, int heightDp) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        view.setHeight((int) (heightDp * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
