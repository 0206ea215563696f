/*
 * List adapter that shows each Playlist's name in its own row, reading items by position from the
 * list passed to the constructor. It keeps that list by reference, so changes to it show after
 * notifyDataSetChanged.
 */
package demo.bass.booster.equalizer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.models.Playlist;

import java.util.List;

public class PlaylistAdapter extends BaseAdapter {

    List<Playlist> items;
    Context context;

    public PlaylistAdapter(List<Playlist> items, Context context){
        this.items = items;
        this.context = context;

    }

    @Override
    public int getCount() {

        // The count follows the list it was given.
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns null for every position, so callers that need the Playlist must read it from
        // their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View row;
        // A new row is inflated on every call; the recycled view passed in is not reused.
        row = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.playlist_list_row, parent, false);

        Playlist item = items.get(position);

        TextView nameView = (TextView)row.findViewById(R.id.playlist_name_holder);
        nameView.setText(item.getName());

        return row;
    }
}
