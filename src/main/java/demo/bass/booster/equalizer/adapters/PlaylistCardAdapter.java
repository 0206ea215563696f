/*
 * Shows playlists as cards in a RecyclerView, each with the playlist name and a song count.
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder, so every row
 * uses the one playlist card layout and PlaylistViewHolder.
 */
package demo.bass.booster.equalizer.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.models.Playlist;

import java.util.List;

public class PlaylistCardAdapter extends RecyclerView.Adapter
{
    /**
     * Held by reference; changes to it show only after the adapter is notified.
     */
    List<Playlist> items;
    Context context;
    ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates PlaylistViewHolder.
        bindHolder((PlaylistViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder
    {

        TextView title,songCount;
        RelativeLayout bottomHolder;

        public PlaylistViewHolder(View itemView) {
            super(itemView);

            // Looks up the views once per holder, so binding only has to set text.
            title = (TextView)itemView.findViewById(R.id.playlist_card_title);
            songCount=(TextView)itemView.findViewById(R.id.playlist_num_songs);
            bottomHolder=(RelativeLayout)itemView.findViewById(R.id.playlist_bottomHolder);
        }
    }

    public PlaylistCardAdapter(List<Playlist> items, Context context) {
        this.items = items;
        this.context = context;
        imageLoader = new ImageLoader(context);


    }

    /**
     * viewType is ignored, so every row gets the same layout and holder type, which keeps the cast
     * in onBindViewHolder valid.
     */
    public PlaylistViewHolder createHolder(ViewGroup parent,int viewType)
    {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.playlist_item_card_holder, parent, false);

        return new PlaylistViewHolder(itemView);
    }

    public void bindHolder(PlaylistViewHolder holder,int position)
    {
        Playlist currentItem = items.get(position);
        holder.title.setText(currentItem.getName());
        // Only a count above 1 takes the plural: 3 songs give "3 Songs", while 1 and 0 both take
        // the singular, giving for example "0 Song".
        if(currentItem.getSongs().size()>1){
            holder.songCount.setText(String.valueOf(currentItem.getSongs().size())+ " Songs");
        }else{
            holder.songCount.setText(String.valueOf(currentItem.getSongs().size())+ " Song");
        }

    }


}
