/*
 * Lists recently played items and lets the user play one, queue them all or shuffle-play them.
 * Before asking the host to start playback through RecentsActionListener, it edits HomeActivity's
 * shared queue, current index and playback flags. onViewCreated wires the header buttons, builds a
 * RecentsAdapter over HomeActivity.recents' item list and installs a row touch listener. A tap
 * either jumps to a copy of the item already in the queue or inserts the item next to the current
 * one. A long press opens a bottom sheet for the item. An ItemTouchHelper built from DragCallback
 * is attached to the list, and onResume returns to the top and animates the play-all button in.
 */
package demo.bass.booster.equalizer.fragments.RecentsFragment;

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
import demo.bass.booster.equalizer.custombottomsheets.CustomGeneralBottomSheetDialog;
import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.recycler.DragCallback;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.models.Song;
import demo.bass.booster.equalizer.utilities.DisplayUtils;

import java.util.Random;

public class RecentsFragment extends Fragment implements RecentsAdapter.ViewHolderSelectionListener, RecentsAdapter.RecentsChangeListener {

    public RecentsAdapter adapter;

    /**
     * This is cast from the host in onAttach. A failed cast is only printed and leaves this null.
     */
    RecentsActionListener listener;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;

    Context context;
    LinearLayout emptyView;

    ImageLoader imageLoader;
    ItemTouchHelper itemTouchHelper;
    RelativeLayout actionContainer;
    FloatingActionButton fab;

    ImageView backButton,addToQueueIcon;

    ActivityHelper activityHelper;

    View bottomMarginLayout;

    private FirebaseAnalytics analytics;

    private InterstitialAd interstitialAd;




    /**
     * playAt plays the queue item at a given index. playItem only says whether the item is local;
     * the fragment has already set currentSong or currentRemoteSong before calling it.
     */
    public interface RecentsActionListener{
        void addRecentsToQueue();

        void playItem(boolean isSong);

        void playAt(int pos);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The ImageLoader is created before the cast, so it is set even when the host is not a
            // RecentsActionListener.
            imageLoader = new ImageLoader(context);
            listener = (RecentsActionListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_recents,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activityHelper = new ActivityHelper(getActivity());

        analytics = FirebaseAnalytics.getInstance(getActivity());
        try {
            // Logs a content-selection event for this screen. Failures are printed so the view
            // set-up continues.
            Bundle bundle = AnalyticsBundles.createEventBundle("5", "RECENTS", "RECENTS_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton = (ImageView) view.findViewById(R.id.recents_back_btn);
        addToQueueIcon = (ImageView) view.findViewById(R.id.add_recents_to_queue_icon);

        actionContainer = (RelativeLayout) view.findViewById(R.id.recents_action_container);
        bottomMarginLayout = view.findViewById(R.id.bottom_margin_layout);


        recyclerView = (RecyclerView) view.findViewById(R.id.view_recent_recycler);
        fab = (FloatingActionButton) view.findViewById(R.id.play_all_fab_recent);

        emptyView = (LinearLayout) view.findViewById(R.id.no_recents_content);

        actionContainer.setBackgroundColor(HomeActivity.themeColor);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        addToQueueIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.addRecentsToQueue();
            }
        });

        // The bottom space is 65 dp while playback is active and collapses to zero when playback
        // is stopped. It is decided once, when the view is created.
        if(HomeActivity.playbackStopped){
            bottomMarginLayout.getLayoutParams().height = 0;
        } else {
            bottomMarginLayout.getLayoutParams().height = DisplayUtils.dpToPx(65,getContext());
        }


        // The adapter wraps the recents list itself and reports selection and data changes back to
        // this fragment.
        adapter = new RecentsAdapter(HomeActivity.recents.getItems(),RecentsFragment.this,getContext());

        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView) {
            @Override
            public boolean onItemClick(RecyclerView parent, View view, int position, long id) {
                // -1 means no row lies under the tap.
                if (position < 0) {
                    return true;
                }
                // Play the item if it is already queued, else insert it after the current one
                MediaItem next = HomeActivity.recents.getItems().get(position);
                // index is declared outside the loop so that, after a match breaks out, it still
                // holds the queue position passed to playAt.
                int index = 0;
                boolean inQueue = false;
                for(index = 0; index < HomeActivity.queue.getItems().size(); index++){
                    MediaItem current = HomeActivity.queue.getItems().get(index);
                    // Local items match by song id and remote ones by url, so a different song with
                    // the same title does not count as already queued.
                    if((current.isLocal() && next.isLocal() && current.getSong().getId().equals(next.getSong().getId()))
                            || (!current.isLocal() && !next.isLocal() && current.getRemoteSong().getUrl().equals(next.getRemoteSong().getUrl()))) {
                        inQueue = true;
                        break;
                    }
                }

                // A new item goes in by one of four cases, and each leaves currentIndex on the new
                // item. An empty queue puts it at 0. If the current item is last, it is appended.
                // If playback is stopped, it is appended and currentIndex jumps to the end.
                // Otherwise it is inserted right after the current item. For example, in a queue
                // of 5 playing index 2, it is inserted at 3 and currentIndex becomes 3; with
                // playback stopped it is appended at 5 instead.
                if(!inQueue){
                    if(next.isLocal()) {
                        Song song = next.getSong();
                        if (HomeActivity.queue.getItems().size() == 0) {
                            HomeActivity.currentIndex = 0;
                            // MediaItem takes the local flag, the local song and the remote song,
                            // with null in whichever song slot is unused.
                            HomeActivity.queue.getItems().add(new MediaItem(true, song, null));
                        } else if (HomeActivity.currentIndex == HomeActivity.queue.getItems().size() - 1) {
                            HomeActivity.currentIndex++;
                            HomeActivity.queue.getItems().add(new MediaItem(true, song, null));
                        } else if (HomeActivity.playbackStopped) {
                            HomeActivity.playbackStopped = false;
                            HomeActivity.currentIndex = HomeActivity.queue.getItems().size();
                            HomeActivity.queue.getItems().add(new MediaItem(true, song, null));
                        } else {
                            HomeActivity.queue.getItems().add(++HomeActivity.currentIndex, new MediaItem(true, song, null));
                        }
                        // The current song and the paused, stopped and local flags are all updated
                        // before playItem is called.
                        HomeActivity.currentSong = song;
                        HomeActivity.playingLocalSong = true;
                        HomeActivity.isPaused = false;
                        HomeActivity.playbackStopped = false;

                        listener.playItem(true);

                    } else {
                        // The remote branch repeats the same four placement cases, storing a
                        // MediaItem that carries only the RemoteSong.
                        RemoteSong song = next.getRemoteSong();
                        if (HomeActivity.queue.getItems().size() == 0) {
                            HomeActivity.currentIndex = 0;
                            HomeActivity.queue.getItems().add(new MediaItem(false, null, song));
                        } else if (HomeActivity.currentIndex == HomeActivity.queue.getItems().size() - 1) {
                            HomeActivity.currentIndex++;
                            HomeActivity.queue.getItems().add(new MediaItem(false, null, song));
                        } else if (HomeActivity.playbackStopped) {
                            HomeActivity.playbackStopped = false;
                            HomeActivity.currentIndex = HomeActivity.queue.getItems().size();
                            HomeActivity.queue.getItems().add(new MediaItem(false, null, song));
                        } else {
                            HomeActivity.queue.getItems().add(++HomeActivity.currentIndex, new MediaItem(false, null, song));
                        }
                        HomeActivity.currentRemoteSong = song;
                        HomeActivity.playingLocalSong = false;
                        HomeActivity.isPaused = false;
                        HomeActivity.playbackStopped = false;

                        listener.playItem(false);

                    }
                } else {
                    // An item already in the queue is played at its existing position, so this tap
                    // adds no duplicate.
                    listener.playAt(index);
                }

                return true;
            }



            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position, long id) {
                // -1 means no row lies under the press. Otherwise the sheet gets the row position,
                // the item and "Recents" as its source.
                if(position != -1) {
                    MediaItem item = HomeActivity.recents.getItems().get(position);

                    CustomGeneralBottomSheetDialog bottomSheetDialog = new CustomGeneralBottomSheetDialog();
                    bottomSheetDialog.setPosition(position);
                    bottomSheetDialog.setMediaItem(item);
                    bottomSheetDialog.setSource("Recents");
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "general_bottom_sheet_dialog");
                }
                return true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean bool) {

            }
        });


        // The empty view and play-all button swap visibility depending on whether recents has
        // items. A null recents counts as empty here.
        if(HomeActivity.recents != null && HomeActivity.recents.getItems().size()>0){
            emptyView.setVisibility(View.INVISIBLE);
            fab.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            fab.setVisibility(View.INVISIBLE);
        }

        fab.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));

        // The whole queue is replaced by the recents items, the same MediaItem objects rather than
        // copies. Playback starts at a random index from 0 to size-1. The size check matters
        // because Random.nextInt(0) throws.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(HomeActivity.recents.getItems().size()>0) {
                    HomeActivity.queue.getItems().clear();
                    for (int i = 0; i < HomeActivity.recents.getItems().size(); i++) {
                        HomeActivity.queue.getItems().add(HomeActivity.recents.getItems().get(i));
                    }

                    Random random = new Random();
                    int pos = random.nextInt(HomeActivity.queue.getItems().size());
                    listener.playAt(pos);

                }

            }
        });


        // DragCallback is given the RecentsAdapter, so drag and swipe gestures on rows are handled
        // by that adapter.
        DragCallback dragCallback = new DragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);



    }

    @Override
    public void onResume() {
        super.onResume();
        // The list always reopens scrolled to the top.
        layoutManager.scrollToPositionWithOffset(0,0);



        // After 500 ms the play-all button grows to full scale over 300 ms with an overshoot.
        // ViewPropertyAnimator starts on its own, so no start call is needed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fab.animate().scaleX(1).scaleY(1).setDuration(300)
                        .setInterpolator(new OvershootInterpolator());

            }
        },500);


    }

    /**
     * The adapter's change and selection callbacks cause no action in this fragment.
     */
    @Override
    public void onDataChanged() {

    }

    @Override
    public void onViewHolderSelected(RecyclerView.ViewHolder viewHolder) {

    }






}
