package demo.bass.booster.equalizer.fragments.RecentsFragment;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.facebook.ads.AdView;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.AdsUtilities.MyApplication;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.recycler.DragStateListener;
import demo.bass.booster.equalizer.recycler.ItemTouchAdapter;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.models.Song;

import java.util.List;

/**
 * Provides the adapter that supplies information about the Media Items played
 * and is responsible for creating list view holders for each item in the
 * collection
 */
public class RecentsAdapter extends RecyclerView.Adapter<RecentsAdapter.ViewHolder> implements ItemTouchAdapter {

    /* variable to hold the context */
    private Context context;
    /* List of Media Items. */
    private List<MediaItem> items;
    /* Instance of the Image loader class */
    ImageLoader imageLoader;
    /* Instance of the Home Activity class */
    HomeActivity activity;
    /* Instance of the View holder selection listener */
    private final ViewHolderSelectionListener selectionListener;
    /* Instance of the recents change listener */
    RecentsChangeListener changeListener;
    /* Instance of the Linear Layout class */
    LinearLayout adLayout;

    /* Interface to provide the listeners for view holder selection */
    public interface ViewHolderSelectionListener {
        void onViewHolderSelected(RecyclerView.ViewHolder holder);
    }

    /* Interface to provide the listener to inform when the data changed */
    public interface RecentsChangeListener {
        void onDataChanged();
    }

    /* Constructor for the Adapter class. Stores the reference to the data and
    the listeners */

    /**
     * Constructor for the Recent Adapter class
     *
     * @param items list of Media Items
     * @param fragment instance of the recents fragment
     * @param context context of the recents adapter
     */
    public RecentsAdapter(List<MediaItem> items, RecentsFragment fragment, Context context) {
        this.items = items;
        // The fragment must implement both listener interfaces; it serves as the selection and the
        // change listener at once.
        this.selectionListener = fragment;
        this.changeListener = fragment;

        this.context = context;
        // The context must be a HomeActivity, otherwise this cast throws ClassCastException when
        // the adapter is built.
        activity = ((HomeActivity) context);
        imageLoader = new ImageLoader(context);
    }

    /* Creates new views by using the ViewHolder pattern. Inflates a item 
    layout and returns the holder. */

    /**
     * Creates a new {@link ViewHolder}
     *
     * @param parent parent view
     * @param viewType type of the view
     * @return new view holder instance
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.list_item_2, parent, false);
        return new ViewHolder(rowView);
    }

    /* Updates the item views by the item at the specified position. */

    /**
     * Updates the item views by the item at the specified position.
     *
     * @param holder instance of the view holder
     * @param position position of the media item
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each item is either local, shown with its song title and artist, or remote, shown with a
        // thumbnail from its URL and a blank artist line.
        MediaItem item = items.get(position);
        if(item.isLocal()) {
            final Song localSong = item.getSong();
            imageLoader.displayImage(localSong.getPath(), holder.thumbnail);
            holder.title.setText(localSong.getTitle());
            holder.artist.setText(localSong.getArtist());
        }
        else {
            RemoteSong currentSong = item.getRemoteSong();
            Picasso.with(context).load(currentSong.getImageUrl())
                    .resize(100, 100).placeholder(R.drawable.ic_defaultmusic).error(R.drawable.ic_defaultmusic)
                    .into(holder.thumbnail);
            holder.title.setText(currentSong.getTitle());
            // The artist text is cleared explicitly because recycled rows may still hold a local
            // song's artist.
            holder.artist.setText("");
        }

        // The ad container is looked up again on every bind because rows are recycled; the shared
        // adLayout field only ever refers to the last row touched.
        adLayout = (LinearLayout) holder.itemView.findViewById(R.id.ad_layout);
        showAd(adLayout, position);
    }

    /* Swaps the positions of the two items in the data set (backing list)
    according to the entry and the exit index by removing the item at the
    source position and insert it in the destination index */

    /**
     * Swaps the positions of the two items in the data set (backing list)
     * according to the entry and the exit index by removing the item at the
     * source position and insert it in the destination index
     *
     * @param sourcePosition position of the source item
     * @param destinationPosition position of the destination item
     */
    @Override
    public void onItemMove(int sourcePosition, int destinationPosition) {
        // Removing then inserting at the destination shifts the items in between by one, which
        // matches what notifyItemMoved animates for a single-step drag.
        MediaItem item = items.remove(sourcePosition);
        items.add(destinationPosition, item);
        notifyItemMoved(sourcePosition, destinationPosition);
        // The reordered list is persisted in the background so the drag does not block the UI
        // thread.
        new HomeActivity.RecentsUpdateTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the number of items in the RecyclerView
     *
     * @return the count of the items in the recents list
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called when an item is to be deleted in the list when swiped and hence
     * implements the delete code for removing an item from the list
     *
     * @param actualPosition position of the item in the list
     */
    @Override
    public void onItemSwiped(int actualPosition) {
        items.remove(actualPosition);
        notifyItemRemoved(actualPosition);
        // Only the first ten entries feed the top recents list, so it is rebuilt only when the
        // removed item was among them.
        if (actualPosition < 10) {
            HomeActivity.topRecents.clear();
            // Math.min keeps the copy within bounds when fewer than ten recents remain, including
            // an empty list.
            for (int i=0;i<Math.min(10, HomeActivity.recents.getItems().size());i++) {
                HomeActivity.topRecents.add(HomeActivity.recents.getItems().get(i));
            }
            activity.topRecentsAdapter.notifyDataSetChanged();
        }
        // The fragment is told after the removal so it can react to the new count, for example an
        // empty list.
        changeListener.onDataChanged();
        new HomeActivity.RecentsUpdateTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * View Holder implements @{@link demo.bass.booster.equalizer.recycler.DragStateListener} for
     * visual interactive feedback when item is dragged or dropped
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements DragStateListener {

        /* Member variables for the holder data */
        ImageView thumbnail;
        TextView title;
        TextView artist;

        /**
         * Constructor for the ViewHolder class
         *
         * @param itemView item view for this holder
         */
        public ViewHolder(View itemView) {
            super(itemView);

            thumbnail = (ImageView) itemView.findViewById(R.id.img_2);
            title = (TextView) itemView.findViewById(R.id.title_2);
            artist = (TextView) itemView.findViewById(R.id.url_2);
            adLayout = (LinearLayout) itemView.findViewById(R.id.ad_layout);
        }

        /**
         * Called when a view is requested to start a drag and drop operation.
         */
        @Override
        public void onDragStarted() {
            itemView.setBackgroundColor(Color.parseColor("#ececec"));
            // Elevation through translationZ exists only from API 21; older devices get just the
            // background change.
            if (Build.VERSION.SDK_INT >= 21) {
                itemView.setTranslationZ(12);
            }
        }

        /**
         * Called when a view finishes drag and drop operation.
         */
        @Override
        public void onDragFinished() {
            // The row's white background and elevation are restored.
            itemView.setBackgroundColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= 21) {
                itemView.setTranslationZ(0);
            }
        }

    }

    /* Shows a banner ad in the row at every fourth position, falling back to
    an AdMob banner when the Facebook banner fails to load */
    private void showAd(final LinearLayout adlayout, final int position) {
        String showBannerAd = context.getSharedPreferences(MyApplication.prefsName,
                Context.MODE_PRIVATE).getString("isAdmobBanner2Shown","true");

        // An ad shows at positions 1, 5, 9, and so on, and only while the stored flag reads
        // "true"; a missing flag counts as "true".
        if (position % 4 == 1 && showBannerAd.equalsIgnoreCase("true")) {
            adlayout.setVisibility(View.VISIBLE);
            String adId = context.getSharedPreferences(MyApplication.prefsName,
                    Context.MODE_PRIVATE).getString("fbPlacementIDBanner", MyApplication.token);

            String admobBanner = context.getSharedPreferences(MyApplication.prefsName,
                    Context.MODE_PRIVATE).getString("admob_banner_id", "ca-app-pub-3940256099942544/6300978111");

            // The Facebook banner is tried first; the AdMob banner is only built inside its error
            // callback.
            final AdView facebookAdView = new AdView(context, adId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            AdSettings.addTestDevice(MyApplication.appId);
            facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // Previous content is cleared before adding so a recycled row never shows two
                    // banners.
                    adlayout.removeAllViews();
                    adlayout.addView(facebookAdView);
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    final com.google.android.gms.ads.AdView admobAdView = new com.google.android.gms.ads.AdView(context);
                    admobAdView.setAdUnitId(admobBanner);
                    admobAdView.setAdSize(AdSize.SMART_BANNER);
                    admobAdView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The AdMob view is added only after it loads, so a failed fallback
                            // leaves the row empty rather than blank-sized.
                            adlayout.removeAllViews();
                            adlayout.addView(admobAdView);
                        }
                    });
                    AdRequest adRequest = new AdRequest
                            .Builder().addTestDevice(MyApplication.testDeviceId).build();
                    admobAdView.loadAd(adRequest);

                    System.out.println("admob called");
                }
            });
            facebookAdView.loadAd();
        }
        else {
            // Rows off the ad pattern hide the container so a recycled ad row does not keep its
            // banner.
            adlayout.setVisibility(View.GONE);
        }
    }

}
