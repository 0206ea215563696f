/*
 * Shows the play queue as a reorderable list and forwards the screen's actions to the host
 * activity through QueueActionListener. onViewCreated builds a QueueAdapter over
 * HomeActivity.queue's item list. It attaches an ItemTouchHelper built from DragCallback and
 * registers this fragment as the adapter's drag listener, so touching a row's handle starts a
 * drag. Back goes to the activity; clear, save and row taps go to the host. refresh and
 * refreshItem let the host redraw rows after changing the queue, and onResume scrolls the playing
 * item to the top.
 */
package demo.bass.booster.equalizer.fragments.QueueFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.ActivityHelper;
import demo.bass.booster.equalizer.activity.AnalyticsBundles;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.listeners.RecyclerItemClickListener;
import demo.bass.booster.equalizer.recycler.DragCallback;

public class QueueFragment extends Fragment implements QueueAdapter.QueueDragListener {

    /**
     * This is set in onAttach. If the host does not implement QueueActionListener, the cast
     * failure is only printed and this stays null.
     */
    QueueActionListener listener;

    ImageView backButton;

    RelativeLayout actionContainer;

    TextView clearText;

    RecyclerView recyclerView;
    QueueAdapter adapter;

    LinearLayoutManager layoutManager;

    FloatingActionButton saveButton;

    ItemTouchHelper itemTouchHelper;

    ActivityHelper activityHelper;

    private FirebaseAnalytics analytics;

    /**
     * The host activity implements this. removeItem receives the adapter position of the tapped
     * row.
     */
    public interface QueueActionListener{
        void saveQueue();

        void clearQueue();

        void removeItem(int pos);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (QueueActionListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_queue,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityHelper = new ActivityHelper(getActivity());
        analytics = FirebaseAnalytics.getInstance(getActivity());
        try {
            // Logs a content-selection event for this screen. Any failure is printed and the view
            // set-up carries on.
            Bundle bundle = AnalyticsBundles.createEventBundle("10", "QUEUE", "QUEUE_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        backButton = (ImageView) view.findViewById(R.id.queue_back_btn);
        actionContainer = (RelativeLayout) view.findViewById(R.id.queue_action_container);
        clearText = (TextView) view.findViewById(R.id.queue_clear_text);
        recyclerView = (RecyclerView) view.findViewById(R.id.queueRecycler);
        saveButton = (FloatingActionButton) view.findViewById(R.id.save_queue);

        // The header and save button take the theme colour once, when the view is created.
        actionContainer.setBackgroundColor(HomeActivity.themeColor);
        saveButton.setBackgroundTintList(ColorStateList.valueOf(HomeActivity.themeColor));


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clearQueue();
            }
        });


        // The adapter wraps the queue's own list, so drags and swipes here edit HomeActivity's
        // queue directly.
        adapter = new QueueAdapter(HomeActivity.queue.getItems(),getContext(),this);

        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Tapping a row asks the host to remove that item. Long presses are consumed and do
        // nothing.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView) {
            @Override
            public boolean onItemClick(RecyclerView parent, View view, int position, long id) {
                listener.removeItem(position);

                return true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean bool) {

            }

            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position, long id) {
                return true;
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.saveQueue();
            }
        });


        // The helper is kept in a field because startDrag hands it the holder from the adapter's
        // drag handle. It must exist before any handle is touched.
        DragCallback dragCallback = new DragCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        Button button = new Button(getContext());
        button.setBackgroundColor(HomeActivity.themeColor);
        button.setTextColor(Color.WHITE);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume puts the playing row at the top. For example, currentIndex 7 places row 7 at
        // offset 0.
        layoutManager.scrollToPositionWithOffset(HomeActivity.currentIndex,0);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }


    /**
     * The null check covers calls from the host before onViewCreated has built the adapter.
     */
    public void refresh(){
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    public void refreshItem(int pos){
        if(adapter != null){
            adapter.notifyItemChanged(pos);
        }
    }

}
