/*
 * Binds a list of folders, each held as a Playlist, to RecyclerView rows. Each row shows the
 * folder name, up to three song titles and a thumbnail loaded through ImageLoader.
 * onCreateViewHolder and onBindViewHolder pass their work to createRowHolder and bindRow, which
 * inflate the row layout and fill a PlaylistViewHolder. The list is kept by reference, so changes
 * to it show up only after the adapter is notified.
 */
package demo.bass.booster.equalizer.fragments.AllFoldersFragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.models.Playlist;
import demo.bass.booster.equalizer.models.Song;

import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {

    List<Playlist> playlists;
    Context context;
    ImageLoader imageLoader;

    public FolderAdapter(List<Playlist> playlists, Context context) {
        this.playlists = playlists;
        this.context = context;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRowHolder(parent, viewType);
    }

    /**
     * The second parameter receives onCreateViewHolder's view type; every row inflates the same
     * layout, with attachToRoot false so RecyclerView attaches it later.
     */
    public PlaylistViewHolder createRowHolder(ViewGroup parent, int position) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.playlist_custom_row, parent, false);
        return new PlaylistViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createRowHolder is the only place holders are made, so every
        // holder is a PlaylistViewHolder.
        bindRow((PlaylistViewHolder) holder, position);
    }

    public void bindRow(PlaylistViewHolder holder, int position) {
        Playlist curPlaylist = playlists.get(position);
        List<Song> songs = curPlaylist.getSongs();
        holder.playlistName.setText(curPlaylist.getName());
        // With three or more songs, only the first three titles are shown and the overflow marker
        // appears; for example, a folder of 5 songs shows titles 0 to 2 plus the marker.
        if (songs.size() >= 3) {
            String[] cur = new String[3];
            for (int i = 0; i < 3; i++) {
                cur[i] = songs.get(i).getTitle();
                // Each pass sends a load request for the same thumbnail view, one request per song
                // shown.
                imageLoader.displayImage(songs.get(i).getPath(), holder.thumbnail);
                holder.nameViews[i].setText(cur[i]);
            }
            holder.overflowText.setVisibility(View.VISIBLE);
        } else {
            // With fewer than three songs, leftover name views are emptied and the overflow
            // marker hidden, so a recycled row shows nothing of its previous folder.
            int limit = songs.size();
            String[] cur = new String[3];
            for (int i = 0; i < limit; i++) {
                cur[i] = songs.get(i).getTitle();
                imageLoader.displayImage(songs.get(i).getPath(), holder.thumbnail);
                holder.nameViews[i].setText(cur[i]);
            }
            // For example, a folder of 1 song fills name view 0 and clears views 1 and 2; an empty
            // folder clears all three.
            for (int i = limit; i < 3; i++) {
                holder.nameViews[i].setText("");
            }
            holder.overflowText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }


    /**
     * Looks up the row's views once per inflation so bindRow can fill them without repeated
     * findViewById calls.
     */
    public class PlaylistViewHolder extends RecyclerView.ViewHolder {

        TextView[] nameViews = new TextView[3];
        TextView overflowText;
        ImageView thumbnail;
        TextView playlistName;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            ImageView img1 = (ImageView) itemView.findViewById(R.id.image1);
            // Tints with the theme colour current when the holder is created; SRC_ATOP paints only
            // the drawable's opaque pixels. Holders already created keep their tint.
            img1.getDrawable().setColorFilter(HomeActivity.themeColor, PorterDuff.Mode.SRC_ATOP);
            thumbnail = (ImageView) itemView.findViewById(R.id.image3);
            playlistName = (TextView) itemView.findViewById(R.id.playlist_name);
            nameViews[0] = (TextView) itemView.findViewById(R.id.name1);
            nameViews[1] = (TextView) itemView.findViewById(R.id.name2);
            nameViews[2] = (TextView) itemView.findViewById(R.id.name3);
            // The overflow marker is the view with id name5; bindRow only toggles its visibility.
            overflowText = (TextView) itemView.findViewById(R.id.name5);

        }
    }
}
