/*
 * Shows the artist library as a single-column list of cards backed by the shared
 * HomeActivity.artists list, with an empty-state text when that list is empty. On attach, the host
 * context is cast to OnArtistSelectedListener. A tapped row writes its artist to
 * HomeActivity.selectedArtist before notifying the host, so the host learns the choice from that
 * static field rather than from the callback. refresh() re-syncs the list and empty text after the
 * shared list changes.
 */
package demo.bass.booster.equalizer.fragments.LocalMusicFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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

public class ArtistFragment extends Fragment {
    ActivityHelper helper;

    public RecyclerView recyclerView;
    public GroupCardAdapter adapter;
    LinearLayoutManager layoutManager;
    public OnArtistSelectedListener listener;
    TextView emptyText;


    private FirebaseAnalytics analytics;
    /**
     * Host callback with no parameters; the chosen artist travels through
     * HomeActivity.selectedArtist instead.
     */
    public interface OnArtistSelectedListener{
        public void onArtistSelected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface makes this cast fail; the stack trace
            // is printed and listener is left null.
            listener = (OnArtistSelectedListener) context;
        } catch (ClassCastException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_artist, container, false);
        return view;
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper =new ActivityHelper(getActivity());
        analytics = FirebaseAnalytics.getInstance(getActivity());
        // Logs a SELECT_CONTENT event on each view creation; a failure while building or sending
        // it is printed and does not stop the rest of the setup.
        try {
            Bundle bundle = AnalyticsBundles.createEventBundle("2.3","ARTIST_LIBRARY","MUSIC_LIBRARY_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);
        } catch (Exception e){
            e.printStackTrace();
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.artists_recycler);
        emptyText=(TextView)view.findViewById(R.id.txt_nofound_artist_fragment);
        // Sharing the HomeActivity.artists list object keeps list positions equal to indexes into
        // that list, which the click handler relies on.
        adapter = new GroupCardAdapter(HomeActivity.artists, getContext());

        // One card per row, unlike the two-column grid used for albums.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);



        // The empty text is chosen at view creation and again at each refresh().
        if (HomeActivity.artists.size() == 0) {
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

                // Writes the selection before calling the host; for example, position 0 stores
                // artists.get(0).
                HomeActivity.selectedArtist= HomeActivity.artists.get(position);
                listener.onArtistSelected();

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
        // Scrolls back to the first row with zero offset on every resume.
        layoutManager.scrollToPositionWithOffset(0,0);
    }

    public void refresh(){
        // The adapter exists only after onViewCreated, which also sets recyclerView and emptyText,
        // so the check both skips early calls and keeps the view fields non-null.
        if (adapter !=null){
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(HomeActivity.artists.size() == 0 ? View.GONE : View.VISIBLE);
            emptyText.setVisibility(HomeActivity.artists.size() == 0 ? View.VISIBLE : View.GONE);
        }

    }


}
