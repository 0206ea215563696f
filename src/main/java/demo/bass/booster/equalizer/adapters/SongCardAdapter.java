/*
 * Shows a list of local songs as cards in a RecyclerView, each with cover art, title and artist.
 * onCreateViewHolder and onBindViewHolder forward to createHolder and bindHolder. The adapter uses
 * the same card layout and view IDs as the local branch of MixedCardAdapter.
 */
package demo.bass.booster.equalizer.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.models.Song;

import java.util.List;

public class SongCardAdapter extends RecyclerView.Adapter
{
    /**
     * Held by reference; the caller must notify the adapter after changing it.
     */
    private List<Song> items;
    private Context context;
    ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates SongViewHolder.
        bindHolder((SongViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder
    {

        ImageView cover;
        TextView title,artist;
        RelativeLayout bottomHolder;

        public SongViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView)itemView.findViewById(R.id.backImage);
            title = (TextView)itemView.findViewById(R.id.card_title);
            artist = (TextView)itemView.findViewById(R.id.card_artist);
            bottomHolder=(RelativeLayout)itemView.findViewById(R.id.bottomHolder);



        }
    }

    public SongCardAdapter(List<Song> items, Context context) {
        this.items = items;
        this.context = context;
        imageLoader = new ImageLoader(context);
    }

    /**
     * viewType is ignored, so every row is a SongViewHolder, which keeps the cast in
     * onBindViewHolder valid.
     */
    public SongViewHolder createHolder(ViewGroup parent,int viewType)
    {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_card_layout2, parent, false);

        return new SongViewHolder(itemView);
    }

    public void bindHolder(SongViewHolder holder,int position)
    {
        Song currentItem = items.get(position);
        // The song's file path is handed to the loader together with the cover view. Every bind
        // sets all three views, so a recycled card keeps nothing from its previous song.
        imageLoader.displayImage(currentItem.getPath(),holder.cover);
        holder.title.setText(currentItem.getTitle());
        holder.artist.setText(currentItem.getArtist());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
