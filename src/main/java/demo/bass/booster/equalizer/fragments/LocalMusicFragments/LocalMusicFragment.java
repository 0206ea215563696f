/*
 * Lists songs with a play-all button and turns taps into playback by rewriting shared HomeActivity
 * state: the queue, currentIndex, currentSong and playback flags, then a call to the host's
 * onPlayRequested. Both play paths rebuild the queue from every entry of localSongs in order,
 * while rows come from displayedSongs, so indexOfSong maps a tapped row to its queue index by song
 * id. A long press opens a bottom sheet for that song instead. onAttach must run first, since it
 * captures the host as both listener and HomeActivity.
 */
package demo.bass.booster.equalizer.fragments.LocalMusicFragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.ActivityHelper;
import demo.bass.booster.equalizer.activity.AnalyticsBundles;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.adapters.SongCardAdapter;
import demo.bass.booster.equalizer.custombottomsheets.CustomLocalBottomSheetDialog;
import demo.bass.booster.equalizer.listeners.RecyclerItemClickListener;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.Song;

import java.util.Random;

/**
 * A simple {@link Fragment} subclass.
 */
public class LocalMusicFragment extends Fragment {
    ActivityHelper helper;

    /**
     * Host callback; both play paths pass -1 after setting currentIndex and currentSong
     * themselves.
     */
    public interface OnSongSelectedListener{
        public void onPlayRequested(int index);
    }
    TextView emptyText;

    private FirebaseAnalytics analytics;
    private InterstitialAd interstitialAd;

    SongCardAdapter adapter;
    HomeActivity activity;
    RecyclerView recyclerView;
    FloatingActionButton playAllFab;
    LinearLayoutManager layoutManager;
    OnSongSelectedListener listener;
    Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the failed cast is printed and
            // listener stays null.
            listener = (OnSongSelectedListener) context;
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        }
        this.context=context;
        // This cast is not caught, so the host must be a HomeActivity; the reference is later used
        // for its support fragment manager.
        this.activity=(HomeActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_local_music, container, false);
        return view;
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper =new ActivityHelper(getActivity());

        analytics = FirebaseAnalytics.getInstance(getActivity());

        // Logs a SELECT_CONTENT event per view creation; any exception from it is printed and
        // setup continues.
        try {
            Bundle bundle = AnalyticsBundles.createEventBundle("2.1", "SONGS_LIBRARY", "MUSIC_LIBRARY_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }


        playAllFab = (FloatingActionButton)view.findViewById(R.id.play_all_fab_local);
        emptyText =(TextView)view.findViewById(R.id.txt_nofound_song_fragment);
        recyclerView = (RecyclerView)view.findViewById(R.id.localMusicList);

        // The button is hidden here only when localSongs is empty at view creation; later changes
        // go through hidePlayAllFab and showPlayAllFab.
        if (HomeActivity.localSongs.size() == 0){
            playAllFab.setVisibility(View.INVISIBLE);
        }
        playAllFab.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));
        playAllFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the queue from scratch with one MediaItem per local song in localSongs
                // order, so queue index i and localSongs index i name the same song.
                HomeActivity.queue.getItems().clear();
                for (int i = 0; i < HomeActivity.localSongs.size(); i++){
                    MediaItem mediaItem = new MediaItem(true, HomeActivity.localSongs.get(i), null);
                    HomeActivity.queue.getItems().add(mediaItem);
                }
                // With no local songs, the queue stays empty after the clear and nothing else
                // changes. Otherwise a random start is drawn: 5 songs gives nextInt(5), an index
                // from 0 to 4, and currentSong is read at that same index.
                if (HomeActivity.queue.getItems().size() > 0){
                    Random random = new Random();
                    HomeActivity.currentIndex = random.nextInt(HomeActivity.queue.getItems().size());
                    HomeActivity.currentSong = HomeActivity.localSongs.get(HomeActivity.currentIndex);

                    // Flags are set before onPlayRequested, so the host sees a set queue, an
                    // unpaused state and a visible mini player.
                    HomeActivity.isQueueSet = true;
                    HomeActivity.isPaused = false;
                    HomeActivity.miniPlayerHidden = false;
                    listener.onPlayRequested(-1);
                }
            }
        });
        // Rows come from displayedSongs, which may be a different list from localSongs; a row
        // position indexes displayedSongs only.
        adapter = new SongCardAdapter(HomeActivity.displayedSongs, getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);
        // Set empty views
        if (HomeActivity.displayedSongs.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }

        // Set RecyclerView OnItemClickListener
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView) {
            @Override
            public boolean onItemClick(RecyclerView currentView, View clickedView, int position, long id) {

                if (position >= 0) {

                    HomeActivity.queue.getItems().clear();
                    for (int i = 0; i < HomeActivity.localSongs.size(); i++){
                        MediaItem mediaItem = new MediaItem(true, HomeActivity.localSongs.get(i), null);
                        HomeActivity.queue.getItems().add(mediaItem);
                    }
                    // currentIndex must be a queue index, so the tapped song is found in
                    // localSongs by id. If it is the fourth local song, currentIndex becomes 3;
                    // with no id match it becomes -1.
                    HomeActivity.currentIndex = indexOfSong(HomeActivity.displayedSongs.get(position));
                    HomeActivity.currentSong = HomeActivity.displayedSongs.get(position);

                    HomeActivity.isQueueSet = true;
                    HomeActivity.isPaused = false;
                    HomeActivity.miniPlayerHidden = false;
                    listener.onPlayRequested(-1);
                }

                return true;
            }

            @Override
            public boolean onItemLongClick(RecyclerView currentView, View clickedView, int position, long id) {
                if (position >= 0) {
                    // Opens a bottom sheet for the held row, passing both its position and its
                    // song from displayedSongs, tagged "local_song_bottom_sheet" in the activity's
                    // fragment manager.
                    CustomLocalBottomSheetDialog fragment = new CustomLocalBottomSheetDialog();
                    fragment.setPosition(position);
                    fragment.setSong(HomeActivity.displayedSongs.get(position));
                    fragment.show(activity.getSupportFragmentManager(),"local_song_bottom_sheet");
                }
                return true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean isReturn) {

            }
        });
        Button button = new Button(getContext());
        button.setBackgroundColor(HomeActivity.themeColor);
        button.setTextColor(Color.WHITE);



    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns the list to its first row with zero offset on each resume.
        layoutManager.scrollToPositionWithOffset(0, 0);


        // The Handler binds to the calling thread's looper; after 500 ms it scales the button to
        // full size over 300 ms with an overshoot.
        new Handler().postDelayed(new Runnable(){
            public void run(){
                playAllFab.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).setInterpolator(new OvershootInterpolator());

            }
        }, 500);

    }

    /**
     * Scans localSongs in order, comparing ids with equals, and returns the first matching index,
     * so the earliest entry wins on duplicate ids; returns -1 when nothing matches.
     */
    public int indexOfSong(Song song){
        for (int i = 0; i < HomeActivity.localSongs.size(); i++){
            if (HomeActivity.localSongs.get(i).getId().equals(song.getId())){
                return i;
            }
        }

        return -1;
    }

    public void hidePlayAllFab(){
        // playAllFab is assigned in onViewCreated, so this and showPlayAllFab do nothing before
        // the view exists.
        if (playAllFab != null){
            playAllFab.setVisibility(View.INVISIBLE);
        }
    }

    public void showPlayAllFab(){
        if (playAllFab != null){
            playAllFab.setVisibility(View.VISIBLE);
        }
    }

    public void refresh(){
        // adapter, recyclerView and emptyText are all set in onViewCreated, so the null check
        // skips calls made before the view exists.
        if (adapter != null){
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(HomeActivity.displayedSongs.size() == 0 ? View.GONE : View.VISIBLE);
            emptyText.setVisibility(HomeActivity.displayedSongs.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
