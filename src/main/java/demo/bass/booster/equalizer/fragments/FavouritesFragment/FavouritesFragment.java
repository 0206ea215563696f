/*
 * Runs the favourites screen: a RecyclerView over HomeActivity.favourites, an empty-state panel, a
 * play-all button, a back button and an add-to-queue icon. The adapter receives the list returned
 * by HomeActivity.favourites.getItems() and edits it in place when rows are moved or swiped. The
 * fragment implements the adapter's three callbacks and owns the ItemTouchHelper that carries
 * drags started from a row's handle. Row taps, play-all and add-to-queue are forwarded to the host
 * activity, which onAttach casts to FavouritesListener. Views, adapter, layout manager and touch
 * helper are all set in onViewCreated, which the fragment lifecycle runs before onResume and
 * before any drag can start.
 */
package demo.bass.booster.equalizer.fragments.FavouritesFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.ActivityHelper;
import demo.bass.booster.equalizer.activity.AnalyticsBundles;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.listeners.RecyclerItemClickListener;
import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.recycler.DragCallback;
import demo.bass.booster.equalizer.utilities.DisplayUtils;

public class FavouritesFragment extends Fragment implements FavouritesAdapter.DragStartListener,
        FavouritesAdapter.ItemEmptyCallback, FavouritesAdapter.DataChangeListener {

    RecyclerView recyclerView;
    FavouritesAdapter adapter;
    LinearLayoutManager layoutManager;
    ItemTouchHelper itemTouchHelper;
    FavouritesListener listener;
    LinearLayout emptyContainer;
    FloatingActionButton playAllFab;
    View bottomMargin;

    ImageView backButton;
    ImageView addToQueueIcon;

    RelativeLayout actionContainer;
    ImageLoader artworkLoader;
    ActivityHelper activityHelper;

    private InterstitialAd interstitialAd;

    private FirebaseAnalytics firebaseAnalytics;

    public interface FavouritesListener {
        void onPlayAll();
        void onAddToQueue();
        void onFavouriteSelected(int index);
    }

    public interface EmptyStateListener {
        void onEmpty();
    }

    public interface PositionListener {
        void onPositionChanged(int index);
    }

    /**
     * Called by the adapter after a swipe removes the last favourite. The RecyclerView stays
     * visible, now with no rows.
     */
    @Override
    public void onEmpty() {
        emptyContainer.setVisibility(View.VISIBLE);
        playAllFab.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement FavouritesListener, the cast throws before the image
        // loader is created and the exception is only printed, so both listener and artworkLoader
        // remain null.
        try {
            listener = (FavouritesListener) context;
            artworkLoader=new ImageLoader(context);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton = (ImageView) view.findViewById(R.id.fav_back_btn);
        actionContainer=(RelativeLayout)view.findViewById(R.id.fav_action_container);
        bottomMargin = view.findViewById(R.id.bottom_margin_layout);
        addToQueueIcon=(ImageView)view.findViewById(R.id.add_fav_to_queue_icon);
        recyclerView = (RecyclerView) view.findViewById(R.id.favouriteRecycler);
        // The header and, further down, the play-all button both take the shared theme color from
        // HomeActivity.
        actionContainer.setBackgroundColor(HomeActivity.themeColor);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        activityHelper = new ActivityHelper(getActivity());

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());


        // Logs a SELECT_CONTENT event for opening this screen. Any exception is caught and
        // printed, so view setup still finishes.
        try {
            Bundle bundle = AnalyticsBundles.createEventBundle("4",
                    "FAVORITES", "FAVORITES_ACTIVITY");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }


        addToQueueIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAddToQueue();
            }
        });
        // The spacer is zero pixels high when the mini player is hidden and 65 dp, converted to
        // pixels, when it is shown.
        if(HomeActivity.miniPlayerHidden)
            bottomMargin.getLayoutParams().height=0;
        else
            bottomMargin.getLayoutParams().height=DisplayUtils.dpToPx(65, getContext());

        emptyContainer = (LinearLayout) view.findViewById(R.id.noFavouriteContent);
        playAllFab = (FloatingActionButton) view.findViewById(R.id.fav_play_all_fab);

        // With no favourites, the list and play-all button are hidden and the empty panel is
        // shown; otherwise the reverse. updateEmptyState applies the same rule later.
        if (HomeActivity.favourites.getItems().size() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            playAllFab.setVisibility(View.INVISIBLE);
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            playAllFab.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.INVISIBLE);
        }

        // Passes this fragment as all three adapter callbacks, together with the favourites list
        // itself.
        adapter = new FavouritesAdapter(HomeActivity.favourites.getItems(), this, getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);

        // A tap passes the adapter position to the host as the favourite index. Long presses are
        // consumed with no action.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView) {
            @Override
            public boolean onItemClick(RecyclerView recyclerView, View view, int position, long l) {
                listener.onFavouriteSelected(position);
                return true;
            }

            @Override
            public boolean onItemLongClick(RecyclerView recyclerView, View view, int position, long l) {
                return true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Repeats the play-all part of the visibility rule above for the same count.
        if (HomeActivity.favourites.getItems().size() == 0) {
            playAllFab.setVisibility(View.INVISIBLE);
        } else {
            playAllFab.setVisibility(View.VISIBLE);
        }

        playAllFab.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));
        playAllFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check makes a tap with no favourites do nothing, leaving the queue as
                // it was.
                if (HomeActivity.favourites.getItems().size() > 0) {
                    // Replace the play queue with all favourites and start from the first one
                    HomeActivity.queue.getItems().clear();
                    for (int index = 0; index < HomeActivity.favourites.getItems().size(); index++)
                        HomeActivity.queue.getItems().add(HomeActivity.favourites.getItems().get(index));
                    HomeActivity.currentIndex = 0;
                    listener.onPlayAll();
                }
            }
        });

        // DragCallback receives the adapter as its target. The helper has to be attached here
        // before onStartDrag can hand it a row.
        DragCallback callback = new DragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume returns the list to its top. After a 500 ms delay, the play-all button
        // animates to full scale over 300 ms with an overshoot.
        layoutManager.scrollToPositionWithOffset(0, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playAllFab.animate().scaleX(1).scaleY(1).setDuration(300).setInterpolator( new OvershootInterpolator());
            }
        }, 500);
    }

    /**
     * Reached when a row's drag handle is pressed; the ItemTouchHelper takes over the drag from
     * that touch.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Reapplies the empty or non-empty visibility from the current favourites count, then re-binds
     * every row when an adapter exists.
     */
    public void updateEmptyState() {
        if (HomeActivity.favourites.getItems().size() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            playAllFab.setVisibility(View.INVISIBLE);
            emptyContainer.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            playAllFab.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.INVISIBLE);
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
