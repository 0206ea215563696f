/*
 * Binds a favourites list, which mixes local and remote media items, to RecyclerView rows and
 * applies drag-and-drop reordering and swipe removal to that list. The constructor stores the list
 * by reference, so every move or removal here edits the caller's list in place. The
 * FavouritesFragment passed in serves as drag starter, empty-state callback and data-change
 * listener. Touching a row's drag handle asks it to start a drag. Each move or swipe reports back
 * to it and then launches a HomeActivity.SaveFavouritesTask on the thread pool.
 */
package demo.bass.booster.equalizer.fragments.FavouritesFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import de.hdodenhof.circleimageview.CircleImageView;

import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.recycler.ItemTouchAdapter;
import demo.bass.booster.equalizer.recycler.DragStateListener;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.models.Song;

import java.util.List;

public class FavouritesAdapter extends RecyclerView.Adapter implements ItemTouchAdapter {

    public interface DragStartListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public interface ItemEmptyCallback {
        void onEmpty();
    }

    public interface DataChangeListener {
        void onDataChanged();
    }

    private Context context;
    /**
     * Kept by reference, not copied, and indexed directly by the positions RecyclerView supplies.
     */
    private List<MediaItem> songs;
    private final DragStartListener dragListener;
    private ItemEmptyCallback emptyCallback;
    private DataChangeListener dataListener;


    private ImageLoader artworkLoader;

    public FavouritesAdapter(List<MediaItem> songList, FavouritesFragment fragment, Context ctx) {
        dragListener = fragment;
        emptyCallback = fragment;
        dataListener = fragment;
        songs = songList;
        context = ctx;
        artworkLoader = new ImageLoader(context);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row to its parent itself.
     */
    public FavouriteViewHolder createHolder(ViewGroup parent, final int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item,
                parent, false);
        return new FavouriteViewHolder(view);

    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bindSong((FavouriteViewHolder)viewHolder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Local items get artwork from the song's file path through ImageLoader. Remote items load
     * their image URL through Picasso, scaled to 100 by 100 pixels, with the default music
     * drawable shown while loading and on error.
     */
    public void bindSong(final FavouriteViewHolder holder, int pos) {
        MediaItem mediaSong=songs.get(pos);
        if(mediaSong.isLocal()) {
            Song song = mediaSong.getSong();
            artworkLoader.displayImage(song.getPath(), holder.thumbnail);
            holder.titleView.setText(song.getTitle());
            holder.subtitleView.setText(song.getArtist());
        } else{
            RemoteSong song=mediaSong.getRemoteSong();
            Picasso.with(context).load(song.getImageUrl())
                    .resize(100,100).placeholder(R.drawable.ic_defaultmusic).error(R.drawable.ic_defaultmusic).into(holder.thumbnail);
            holder.titleView.setText(song.getTitle());
            // Cleared explicitly because a recycled holder would otherwise keep the artist text of
            // the local song it last showed.
            holder.subtitleView.setText("");

        }

        // Set again on every bind, replacing the listener from the holder's previous item. The
        // drag starts on ACTION_DOWN itself, and returning false leaves the touch unconsumed.
        holder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Removing then inserting shifts the items in between: for [A, B, C] moving 0 to 2, removing A
     * gives [B, C] and inserting at 2 gives [B, C, A].
     */
    @Override public void onItemMove(int fromPosition, int toPosition) {
        MediaItem prev = songs.remove(fromPosition);
        songs.add(toPosition, prev);
        notifyItemMoved(fromPosition, toPosition);

        dataListener.onDataChanged();
        new HomeActivity.SaveFavouritesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    @Override
    public void onItemSwiped(int position) {
        songs.remove(position);
        notifyItemRemoved(position);
        // When the last item is swiped away only the empty callback runs, not onDataChanged. The
        // task is started in both cases.
        if (songs.size() == 0) {
            emptyCallback.onEmpty();
        } else {
            dataListener.onDataChanged();
        }

        new HomeActivity.SaveFavouritesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Its drag hooks shade the row grey while it is dragged and reset it to white afterwards.
     */
    public class FavouriteViewHolder extends RecyclerView.ViewHolder implements DragStateListener {
        CircleImageView thumbnail;
        TextView titleView;
        TextView subtitleView;
        View playingIndicator;
        ImageView dragHandle;

        public FavouriteViewHolder(View view) {
            super(view);
            thumbnail = (CircleImageView) view.findViewById(R.id.img);
            titleView = (TextView) view.findViewById(R.id.title);
            subtitleView = (TextView) view.findViewById(R.id.url);
            playingIndicator = view.findViewById(R.id.currently_playing_indicator);
            dragHandle = (ImageView) view.findViewById(R.id.holderImage);
        }

        @Override
        public void onDragStarted() {
            itemView.setBackgroundColor(Color.parseColor("#c2c2c2"));
        }

        @Override
        public void onDragFinished() {
            itemView.setBackgroundColor(Color.WHITE);
        }
    }
}
