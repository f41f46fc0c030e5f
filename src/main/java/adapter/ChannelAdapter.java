/*
 * Works like the category list but uses channel_row and shows only the name: ArrayAdapter holds
 * the stations, and getView fills one text view per row.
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
 * One row per station, showing its name.
 */
public class ChannelAdapter extends ArrayAdapter<Station> {
    public ChannelAdapter(Context context, List<Station> stations) {
        super(context, R.layout.channel_row, stations);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list attaches the row itself; parent only supplies
            // the layout params.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.channel_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.channel_name)).setText(getItem(position).name);
        return convertView;
    }
}
