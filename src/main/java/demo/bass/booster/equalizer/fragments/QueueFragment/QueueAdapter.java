/*
 * Binds the shared play queue list to rows that show album art, title and artist, and marks the
 * row at HomeActivity.currentIndex with a playing indicator. Touching a row's drag handle calls
 * back into the QueueDragListener, which starts a drag. Moves and swipes then arrive through
 * onItemMove and onItemSwiped. Both edit the list in place, keep HomeActivity.currentIndex on the
 * same playing item, notify the host activity and start a background save of the queue. The list
 * is the object passed in, so these edits are seen by everyone else holding it.
 */
package demo.bass.booster.equalizer.fragments.QueueFragment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.customViews.CustomPlayingIndicator;
import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.recycler.DragStateListener;
import demo.bass.booster.equalizer.recycler.ItemTouchAdapter;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.models.Song;

import java.util.List;

public class QueueAdapter extends RecyclerView.Adapter<QueueAdapter.QueueViewHolder> implements ItemTouchAdapter {

    /**
     * The caller's own list is stored, not a copy, so moves and swipes change it directly.
     */
    private List<MediaItem> items;
    /**
     * This is cast to HomeActivity in onItemMove and onItemSwiped, so the adapter must be built
     * with that activity as its context.
     */
    Context context;
    private final QueueDragListener dragListener;
    ImageLoader imageLoader;

    private Context hostContext;

    LinearLayout adLayout;


    public QueueAdapter(List<MediaItem>items, Context context, QueueDragListener dragListener){
        this.items = items;
        this.context = context;
        this.dragListener = dragListener;
        this.hostContext = context;

        imageLoader = new ImageLoader(context);
    }



    @Override
    public QueueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_3, parent, false);

        return new QueueViewHolder(view);
    }

    /**
     * The check uses holder.getAdapterPosition(), not position. The indicator shows only on the
     * current row, and only while playback is not stopped. Its animation follows
     * MediaPlayer.isPlaying(). If the player is null, the indicator shows but its animation is
     * left as it was.
     */
    @Override
    public void onBindViewHolder(final QueueViewHolder holder, int position) {

        if(HomeActivity.currentIndex == holder.getAdapterPosition() && !HomeActivity.playbackStopped){
            holder.playingIndicator.setVisibility(View.VISIBLE);

            if(PlayerFragment.mediaPlayer != null){
                if(PlayerFragment.mediaPlayer.isPlaying()){
                    holder.playingIndicator.startAnimating();
                } else {
                    holder.playingIndicator.stopAnimating();
                }
            }

        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift between playing and idle rows.
            holder.playingIndicator.setVisibility(View.INVISIBLE);
        }

        // The colour is set on every bind, so a new theme colour appears once rows are rebound.
        holder.playingIndicator.setDrawColor(HomeActivity.themeColor);

        MediaItem item = items.get(position);

        // Local songs load art from their file path through ImageLoader. Remote songs load their
        // image URL through Picasso at 100x100, showing the default music icon while loading and
        // on error.
        if(item.isLocal()){
            final Song song = item.getSong();
            imageLoader.displayImage(song.getPath(), holder.albumArt);
            holder.titleText.setText(song.getTitle());
            holder.urlText.setText(song.getArtist());
        } else {
            RemoteSong song = item.getRemoteSong();
            Picasso.with(context).load(song.getImageUrl()).resize(100,100).placeholder(R.drawable.ic_defaultmusic).error(R.drawable.ic_defaultmusic).into(holder.albumArt);
            holder.titleText.setText(song.getTitle());
            // The text is cleared because a recycled holder would otherwise keep the artist text
            // of an earlier local row.
            holder.urlText.setText("");
        }




        // A new listener is set on each bind, replacing the one from the holder's previous row, so
        // the drag starts for this holder.
        holder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts the drag. Returning false leaves the event unconsumed,
                // so other touch handling still receives it.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    dragListener.startDrag(holder);
                }
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Remove-then-insert shifts every row between the two positions by one. For example, with
     * currentIndex 2, moving row 5 to 2 pushes the playing item to 3, so currentIndex becomes 3.
     * Moving row 0 to 2 pulls it back to 1. A move that neither starts nor ends on currentIndex
     * leaves it unchanged.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        MediaItem item = items.remove(fromPosition);
        items.add(toPosition,item);

        notifyItemMoved(fromPosition,toPosition);

        // Keep the index of the playing item in step with the move
        if(fromPosition == HomeActivity.currentIndex){
            HomeActivity.currentIndex = toPosition;
        } else if(fromPosition > HomeActivity.currentIndex && toPosition == HomeActivity.currentIndex){
            HomeActivity.currentIndex++;
        } else if (fromPosition < HomeActivity.currentIndex && toPosition == HomeActivity.currentIndex){
            HomeActivity.currentIndex--;
        }

        ((HomeActivity)context).onQueueChanged();

        // The save runs on the thread pool, off the UI thread, instead of waiting behind other
        // tasks on AsyncTask's serial executor.
        new HomeActivity.SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * The item is read by position and deleted from queueStore, when one exists, before it leaves
     * the list. For example, with currentIndex 4, swiping row 1 gives currentIndex 3. Swiping row
     * 4 itself leaves currentIndex at 4, which then refers to the item that followed.
     */
    @Override
    public void onItemSwiped(int position) {

        MediaItem item = items.get(position);

        if(HomeActivity.queueStore!=null) {
            HomeActivity.queueStore.delete(item);
        }

        items.remove(position);

        if(position < HomeActivity.currentIndex){
            HomeActivity.currentIndex--;
        }

        notifyItemRemoved(position);

        ((HomeActivity)context).onQueueChanged();

        new HomeActivity.SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }




    /**
     * Holds one row's views. The row turns grey while it is dragged and white again when the drag
     * ends.
     */
    public class QueueViewHolder extends RecyclerView.ViewHolder implements DragStateListener {
        ImageView albumArt;
        TextView titleText;
        TextView urlText;
        ImageView dragHandle;

        CustomPlayingIndicator playingIndicator;

        public QueueViewHolder(View itemView) {
            super(itemView);

            albumArt = (ImageView) itemView.findViewById(R.id.img);
            titleText = (TextView) itemView.findViewById(R.id.title);
            urlText = (TextView) itemView.findViewById(R.id.url);
            playingIndicator = (CustomPlayingIndicator) itemView.findViewById(R.id.currently_playing_indicator);

            dragHandle = (ImageView) itemView.findViewById(R.id.holderImage);

            adLayout = (LinearLayout) itemView.findViewById(R.id.ad_layout);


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

    /**
     * QueueFragment implements this and hands the holder to its ItemTouchHelper.
     */
    public interface QueueDragListener {
        void startDrag(RecyclerView.ViewHolder viewHolder);
    }

}
