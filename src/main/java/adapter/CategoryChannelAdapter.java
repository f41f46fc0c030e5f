/*
 * Binds each Station of the given list to a category_channel_row, filling its name and group text
 * views; ArrayAdapter keeps the list and serves getItem and the row count.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lormevio.algerie.radiotuner.R;

import java.util.List;

import model.Station;

/**
 * One row per station, showing its name and its group title.
 */
public class CategoryChannelAdapter extends ArrayAdapter<Station> {
    public CategoryChannelAdapter(Context context, List<Station> stations) {
        super(context, R.layout.category_channel_row, stations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a recycled row of this layout, and both text views are
        // overwritten every time, so no earlier station's text stays on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.category_channel_row, parent, false);
        }
        Station station = getItem(position);
        ((TextView) convertView.findViewById(R.id.channel_name)).setText(station.name);
        ((TextView) convertView.findViewById(R.id.channel_group)).setText(station.groupTitle);
        return convertView;
    }
}
