/*
 * Shows the album library as a two-column grid of cards backed by the shared HomeActivity.albums
 * list, and shows an empty-state text instead when that list is empty. On attach, the host context
 * is cast to OnAlbumSelectedListener. A tapped card stores its album in HomeActivity.selectedAlbum
 * and then notifies the host, so the host reads the choice from that static field. refresh() lets
 * callers bring the grid and empty text back in step after the shared list changes.
 */
package demo.bass.booster.equalizer.fragments.LocalMusicFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.ActivityHelper;
import demo.bass.booster.equalizer.activity.AnalyticsBundles;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.listeners.RecyclerItemClickListener;

public class AlbumFragment extends Fragment {
    ActivityHelper helper;

    TextView emptyText;
    public GroupCardAdapter adapter;
    public RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    public OnAlbumSelectedListener listener;
    private FirebaseAnalytics analytics;
    /**
     * Host callback with no argument, because the chosen album is already in
     * HomeActivity.selectedAlbum when it fires.
     */
    public interface OnAlbumSelectedListener{
        public void onAlbumSelected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the cast fails, the stack trace is
            // printed and listener keeps its null value.
            listener = (OnAlbumSelectedListener) context;
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_album, container, false);
        return view;
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
   helper =new ActivityHelper(getActivity());
        analytics = FirebaseAnalytics.getInstance(getActivity());
        // Logs one SELECT_CONTENT event each time the view is created; any exception from building
        // the bundle or logging is printed and view setup goes on.
        try {
            Bundle bundle = AnalyticsBundles.createEventBundle("2.2","ALBUM_LIBRARY","MUSIC_LIBRARY_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);

        } catch (Exception e){
            e.printStackTrace();
        }



        recyclerView = (RecyclerView) view.findViewById(R.id.albums_recycler);
        emptyText=(TextView)view.findViewById(R.id.txt_nofound_album_fragment);
        // The adapter is given the same list object as HomeActivity.albums, so a grid position is
        // also an index into that list.
        adapter = new GroupCardAdapter(HomeActivity.albums, getContext());

        layoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);



        // Visibility is decided here and again at each refresh().
        if (HomeActivity.albums.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {

            recyclerView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }


        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView) {
            @Override
            public boolean onItemClick(RecyclerView currentRecyclerView, View view, int position, long id) {
                // -1 means no row lies under the tap.
                if (position < 0) {
                    return true;
                }
                // The selection is stored before the callback so the host can read it; for
                // example, tapping the third card stores albums.get(2).
                HomeActivity.selectedAlbum = HomeActivity.albums.get(position);
                listener.onAlbumSelected();
                return true;
            }





            @Override
            public boolean onItemLongClick(RecyclerView currentRecyclerView, View view, int position, long id) {
                return true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean isReturn) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the grid back at its first row with zero offset every time the fragment resumes.
        layoutManager.scrollToPositionWithOffset(0,0);
    }

    public void refresh(){
        // adapter is only set in onViewCreated, so refresh() before the view exists does nothing;
        // recyclerView and emptyText are assigned in that same method, so they are non-null
        // whenever this branch runs.
        if (adapter != null){
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(HomeActivity.albums.size() == 0 ? View.GONE : View.VISIBLE);
            emptyText.setVisibility(HomeActivity.albums.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }


}
