/*
 * Turns a list of StringHolder entries into list rows that show only each entry's title.
 */
package com.bridalor.kisanyojana;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bridalor.pm.kisanyojana.sammannidhi.R;

import java.util.List;

/**
 * Shows each entry's title as one row of ActList.
 */
public class YojanaAdapter extends ArrayAdapter<StringHolder> {

    public YojanaAdapter(Context context, List<StringHolder> items) {
        super(context, R.layout.row_yojana, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast works because R.layout.row_yojana is a bare TextView, which is what
        // ArrayAdapter inflates for each row. The base class writes the item's toString text into
        // the row, and the next line then replaces it with the title.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getTitle());
        return row;
    }
}
