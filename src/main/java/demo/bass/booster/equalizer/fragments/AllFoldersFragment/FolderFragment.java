/*
 * Fragment that lists the folders from HomeActivity.folderLoader in a vertical RecyclerView, with
 * a themed header, a back button and an empty-state text. It expects the host activity to
 * implement FolderSelectionListener; tapping a row passes that row's position to onFolderSelected.
 * onAttach sets up the listener and image loader. onViewCreated builds the views, logs an
 * analytics event and sizes a bottom spacer around the mini player. onResume scrolls the list back
 * to the top.
 */
package demo.bass.booster.equalizer.fragments.AllFoldersFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.ActivityHelper;
import demo.bass.booster.equalizer.activity.AnalyticsBundles;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.listeners.RecyclerItemClickListener;
import demo.bass.booster.equalizer.utilities.DisplayUtils;

public class FolderFragment extends Fragment {

    RecyclerView folderList;
    FolderAdapter adapter;
    LinearLayoutManager layoutManager;
    RelativeLayout actionContainer;
    FolderSelectionListener listener;
    View bottomMargin;
    ImageView backButton;
    TextView titleText, emptyText;
    ImageLoader imageLoader;
    ActivityHelper activityHelper;


    /**
     * Public no-argument constructor, which the framework uses to recreate the fragment.
     */
    public FolderFragment() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement FolderSelectionListener, the cast error is only printed
        // and listener stays null.
        try {
            imageLoader = new ImageLoader(context);
            imageLoader.imageType = "folder";
            listener = (FolderSelectionListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folder, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityHelper = new ActivityHelper(getActivity());
        backButton = (ImageView) view.findViewById(R.id.all_folder_back_btn);
        emptyText = (TextView) view.findViewById(R.id.txt_nofound_folder_fragment);
        actionContainer = (RelativeLayout) view.findViewById(R.id.all_folder_action_container);
        titleText = (TextView) view.findViewById(R.id.all_folder_fragment_title);
        bottomMargin = (View) view.findViewById(R.id.bottom_margin_layout);

        folderList = (RecyclerView) view.findViewById(R.id.all_folders_recycler);
        // The header background takes the theme colour once, when the view is created.
        actionContainer.setBackgroundColor(HomeActivity.themeColor);

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Analytics errors are caught and printed so they cannot stop the rest of the view setup.
        try {
            Bundle bundle = AnalyticsBundles.createEventBundle("3", "FOLDERS", "FOLDERS_ACTIVITY");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button acts like the system back key by delegating to the host
                // activity.
                FolderFragment.this.getActivity().onBackPressed();
            }
        });

        // The bottom spacer is 0 when the mini player is hidden and 65 dp otherwise, so the last
        // row is not covered. Setting the height in place takes effect because the view has not
        // been laid out yet.
        if (HomeActivity.miniPlayerHidden) {
            bottomMargin.getLayoutParams().height = 0;
        } else {
            bottomMargin.getLayoutParams().height = DisplayUtils.dpToPx(65, getContext());
        }
        // The adapter gets the loader's folder list directly, so positions passed to
        // onFolderSelected index into that same list.
        adapter = new FolderAdapter(HomeActivity.folderLoader.getFolders(), getContext());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        folderList.setLayoutManager(layoutManager);
        folderList.setItemAnimator(new DefaultItemAnimator());
        folderList.setAdapter(adapter);

        // With zero folders the list is hidden and the empty text shown; otherwise the reverse.
        if (HomeActivity.folderLoader.getFolders().size() == 0) {
            folderList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            folderList.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }


        folderList.addOnItemTouchListener(new RecyclerItemClickListener(folderList) {
            @Override
            public boolean onItemClick(RecyclerView parent, View view, int position, long id) {
                // Forwards the tapped row's position, which is its index in the folder list.
                listener.onFolderSelected(position);
                return true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }

            // Long presses trigger no action.
            @Override
            public boolean onItemLongClick(RecyclerView parent, View view, int position, long id) {
                return true;
            }
        });

    }


    /**
     * Implemented by the host activity, which receives the folder's index in
     * HomeActivity.folderLoader's list.
     */
    public interface FolderSelectionListener {
        void onFolderSelected(int pos);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen starts at the first row. layoutManager
        // is set in onViewCreated, which runs before onResume.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

}
