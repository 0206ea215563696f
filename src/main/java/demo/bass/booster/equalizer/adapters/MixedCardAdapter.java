/*
 * Binds a list of MediaItem entries, each either a local Song or a RemoteSong, to card views in a
 * RecyclerView. The RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to
 * createHolder and bindHolder. Every card is inflated from one layout regardless of view type, and
 * binding picks the data source by isLocal.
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

import com.squareup.picasso.Picasso;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.models.Song;

import java.util.List;

public class MixedCardAdapter extends RecyclerView.Adapter
{
    /**
     * The list is held by reference, so after changing it the caller must call the adapter's
     * notify methods for the view to update.
     */
    private List<MediaItem> items;
    Context context;
    ImageLoader imageLoader;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always creates MixedViewHolder.
        bindHolder((MixedViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public class MixedViewHolder extends RecyclerView.ViewHolder
    {

        ImageView cover;
        TextView title,artist;
        RelativeLayout bottomHolder;

        public MixedViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView)itemView.findViewById(R.id.backImage);
            title = (TextView)itemView.findViewById(R.id.card_title);
            artist = (TextView)itemView.findViewById(R.id.card_artist);
            bottomHolder=(RelativeLayout)itemView.findViewById(R.id.bottomHolder);



        }
    }

    public MixedCardAdapter(List<MediaItem> items, Context context) {
        this.items = items;
        this.context = context;
        // One loader per adapter, used for the local-song artwork in bindHolder.
        imageLoader = new ImageLoader(context);


    }

    /**
     * viewType is ignored, so every row gets the same layout and holder type, which keeps the cast
     * in onBindViewHolder valid.
     */
    public MixedViewHolder createHolder(ViewGroup parent,int viewType)
    {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_card_layout2, parent, false);

        return new MixedViewHolder(itemView);
    }

    public void bindHolder(MixedViewHolder holder,int position)
    {
        MediaItem currentItem = items.get(position);
        // Local items take art from the album URI; remote ones load the image URL with the Picasso
        // library.
        if(currentItem.isLocal()){
            Song song = currentItem.getSong();
            imageLoader.displayImage(song.getPath(),holder.cover);
            holder.title.setText(song.getTitle());
            holder.artist.setText(song.getArtist());
        }else{

            RemoteSong song = currentItem.getRemoteSong();

                // Picasso fetches the image asynchronously and scales it to 100 by 100 pixels,
                // showing the default music icon while loading and on failure.
                Picasso.with(context).load(song.getImageUrl())
                        .resize(100, 100)
                        .placeholder(R.drawable.ic_defaultmusic)
                        .error(R.drawable.ic_defaultmusic)
                        .into(holder.cover);

            holder.title.setText(song.getTitle());
            // Clears the artist line, since a recycled holder may still show the artist of a local
            // song bound earlier.
            holder.artist.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
