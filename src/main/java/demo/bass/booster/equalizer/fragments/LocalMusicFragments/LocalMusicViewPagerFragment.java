/*
 * Hosts the library screen: a themed header with back and search controls above a ViewPager whose
 * three tabs hold the songs, albums and artists fragments. The pager adapter and its child
 * fragments are built in onAttach, which runs before onViewCreated wires them to the ViewPager and
 * TabLayout. Every text change in the search box is forwarded to HomeActivity.filterLibrary. The
 * search icon switches between an open and a closed search state, tracked by searchActive.
 * getFragment lets callers reach a tab's fragment by position.
 */
package demo.bass.booster.equalizer.fragments.LocalMusicFragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.AnalyticsBundles;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.utilities.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class LocalMusicViewPagerFragment extends Fragment {


    ViewPager viewPager;
    TabPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    /**
     * Static, so it is shared by all instances and reachable without a fragment reference; each
     * view creation replaces it.
     */
    public static View bottomMarginView;
    RelativeLayout headerWrapper;
    ImageView backButton;
    public ImageView searchIcon;
    public TextView titleText;
    public EditText searchBox;
    private FirebaseAnalytics analytics;

    /**
     * True while the search box is open; flipped once per search icon tap.
     */
    public boolean searchActive = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_full_local_music, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((HomeActivity)getActivity()).filterLibrary("");
        searchActive = false;

        bottomMarginView = view.findViewById(R.id.bottom_margin_layout_library);
        // When the mini player is visible, 65 passed through dpToPx becomes the spacer height that
        // keeps room at the bottom; when it is hidden, the spacer is gone and its height is zero.
        if (HomeActivity.miniPlayerHidden ){
            bottomMarginView.setVisibility(View.GONE);
            bottomMarginView.getLayoutParams().height = 0;
        } else {
            bottomMarginView.setVisibility(View.VISIBLE);
            bottomMarginView.getLayoutParams().height = DisplayUtils.dpToPx(65, getContext());
        }
        analytics = FirebaseAnalytics.getInstance(getActivity());
        try {
            Bundle bundle = AnalyticsBundles.createEventBundle("2","MUSIC_LIBRARY","MUSIC_LIBRARY_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);
            analytics.setAnalyticsCollectionEnabled(true);
        } catch (Exception e){
            e.printStackTrace();
        }
        backButton = (ImageView) view.findViewById(R.id.local_fragment_back_btn);
        headerWrapper = (RelativeLayout) view.findViewById(R.id.local_header_wrapper);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);

        titleText = (TextView)view.findViewById(R.id.local_fragment_title);
        searchIcon = (ImageView)view.findViewById(R.id.local_fragment_search_icon);

        headerWrapper.setBackgroundColor(HomeActivity.themeColor);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back is delegated to the activity, so the activity's back handling decides what
                // closes.
                getActivity().onBackPressed();
            }
        });
        searchBox = (EditText)view.findViewById(R.id.local_fragment_search_box);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs filterLibrary on each edit, including the empty-text setText done when search
            // closes.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ((HomeActivity)getActivity()).filterLibrary(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchActive){
                    // Clearing the text fires onTextChanged, so closing search also runs
                    // filterLibrary with an empty query.
                    searchBox.setText("");
                    searchBox.setVisibility(View.INVISIBLE);
                    InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard even if the user already closed it with back, where a
                    // toggle would show it again.
                    imgr.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);

                    searchIcon.setImageResource(R.drawable.ic_search_action);
                    titleText.setVisibility(View.VISIBLE);

                } else {
                    // Focus is requested before the keyboard toggle, so typed input goes to the
                    // search box.
                    searchBox.setVisibility(View.VISIBLE);
                    searchBox.requestFocus();
                    InputMethodManager imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,1);
                    searchIcon.setImageResource(R.drawable.ic_close_action);
                    titleText.setVisibility(View.INVISIBLE);
                }
                // The flag flips after either branch, so the next tap takes the other branch.
                searchActive = !searchActive;
            }
        });
        tabLayout.setBackgroundColor(HomeActivity.themeColor);
        tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        // pagerAdapter is non-null here because onAttach built it; setupWithViewPager then takes
        // the tab labels from getPageTitle.
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The child fragment manager ties the tab fragments to this fragment, and each attach
        // builds a fresh adapter with new fragments. The add order sets the tab positions: 0 is
        // songs, 1 is albums, 2 is artists.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new LocalMusicFragment(), "Songs");
        pagerAdapter.addFragment(new AlbumFragment(), "Albums");
        pagerAdapter.addFragment(new ArtistFragment(), "Artists");
    }

    /**
     * Returns the instance added in onAttach at that position; for example, 1 gives the
     * AlbumFragment. Returns null before the first attach, and an out-of-range position makes
     * ArrayList.get throw.
     */
    public Fragment getFragment(int position) {
        if (pagerAdapter != null) {
            return pagerAdapter.getItem(position);
        }

        return null;
    }

    /**
     * Two parallel lists filled only through addFragment, so a fragment and its title always share
     * an index.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the stored instance rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
