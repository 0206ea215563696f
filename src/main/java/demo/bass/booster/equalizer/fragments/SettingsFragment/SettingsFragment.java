/*
 * Hosts the settings screen, where the user can change the theme color, open a developer page or
 * rate the app. Once the view is created, onViewCreated finds the views, registers this fragment
 * as their click listener and fills the color grid through ColorAdapter. A tap on a grid swatch
 * calls applyThemeColor, which saves the color and pushes it to the host HomeActivity's static
 * fields, accent icons, listener and status bar. The host must be a HomeActivity, because onAttach
 * casts it without a check, and it should also implement ThemeListener.
 */
package demo.bass.booster.equalizer.fragments.SettingsFragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.ActivityHelper;
import demo.bass.booster.equalizer.activity.AnalyticsBundles;
import demo.bass.booster.equalizer.activity.AppConstants;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.activity.PreferenceUtils;
import demo.bass.booster.equalizer.colors.ColorPalette;
import demo.bass.booster.equalizer.utilities.DisplayUtils;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass. Implements the views for changing the
 * theme color
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    /* Interface to communicate to activity when theme is applied */
    public interface ThemeListener {
        /**
         * Called by applyThemeColor after the accent icons are recolored and before the status bar
         * is changed.
         */
        void onThemeApplied();
        /**
         * Receives the parsed ARGB color before any view in this fragment is updated.
         */
        void onColorPicked(int themeColor);
    }

    private FirebaseAnalytics analytics;

    /* Instance of Theme listener */
    ThemeListener themeListener;

    /* Private member variables */
    ActivityHelper networkChecker;
    Animation fadeInAnimation, fadeOutAnimation;
    LinearLayout colorPickerSheet;
    RelativeLayout themeCard, moreAppsLayout, rateUsLayout, actionContainer;
    GridView colorGrid;
    ImageView backButton, closeButton, themeColorImage;
    View bottomMargin;
    HomeActivity activity;

    /**
     * When the activity is attached to fragment, this method will be called to
     * set the listener for the activity to communicate
     * @param context instance of the activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast is outside the try, so a host that is not a HomeActivity fails here and attach
        // does not complete.
        activity = (HomeActivity) context;
        try {
            // If the host does not implement ThemeListener, the exception is printed and
            // themeListener stays null.
            themeListener = (ThemeListener) context;
        }
        catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Default fragment constructor
     */
    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built before any click handler runs, because the more-apps and rate-us branches call
        // isNetworkAvailable on it.
        networkChecker=new ActivityHelper(getActivity());

        analytics = FirebaseAnalytics.getInstance(getActivity());

        // Analytics is wrapped so that a failure while logging the screen event only prints a
        // trace and the rest of the view setup still runs.
        try {
            Bundle bundle = AnalyticsBundles.createEventBundle("11", "SETTINGS",
                    "SETTINGS_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);

        colorGrid = (GridView) view.findViewById(R.id.gridview_cp);
        colorPickerSheet = (LinearLayout) view.findViewById(R.id.layout_bottomsheet_colorpicker);
        backButton = (ImageView) view.findViewById(R.id.settings_back_btn);
        closeButton = (ImageView) view.findViewById(R.id.btn_close_cp);
        bottomMargin = view.findViewById(R.id.bottom_margin_layout);
        themeCard = (RelativeLayout) view.findViewById(R.id.theme_card);
        themeColorImage = (ImageView) view.findViewById(R.id.theme_color_img);
        actionContainer = (RelativeLayout) view.findViewById(R.id.settings_action_container);

        moreAppsLayout=(RelativeLayout)view.findViewById(R.id.layout_moreapps_st);
        rateUsLayout=(RelativeLayout)view.findViewById(R.id.layout_rateus_st);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        themeCard.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);

        // With an empty palette the grid gets no adapter and shows nothing, so no color can be
        // picked.
        if (ColorPalette.getColors().size() != 0) {
            ColorAdapter colorAdapter = new ColorAdapter(getActivity(), ColorPalette.getColors());
            colorGrid.setAdapter(colorAdapter);
        }

        // Keeps a strip 65 dp tall at the bottom while the mini player is visible; when the player
        // is hidden the strip collapses to zero height.
        if (HomeActivity.miniPlayerHidden) {
            bottomMargin.getLayoutParams().height = 0;
        }
        else {
            bottomMargin.getLayoutParams().height = DisplayUtils.dpToPx(65, getContext());
        }

        // Starts both views from the current static theme color, so the screen matches a color
        // that was applied earlier.
        themeColorImage.setBackgroundColor(HomeActivity.themeColor);
        actionContainer.setBackgroundColor(HomeActivity.themeColor);
    }

    /**
     * When clicking on any of the views on the settings activity, this method
     * will get fired and set the operations based on the clicked view
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        // Every view registered in onViewCreated routes here, and its id picks the action; any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.btn_close_cp:
                colorPickerSheet.setVisibility(View.GONE);
                break;
            case R.id.layout_moreapps_st:
                // With no network, both external links do nothing and give the user no feedback.
                if (networkChecker.isNetworkAvailable()) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse( AppConstants.developerUrl));
                        startActivity(i);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.layout_rateus_st:
                if (networkChecker.isNetworkAvailable()) {
                    try {
                        // Tries the store app's scheme first; if no activity can handle it, the
                        // same listing is opened as a web URL.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer")));
                    }
                    catch (ActivityNotFoundException ex) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer")));
                    }
                }
                break;
            case R.id.settings_back_btn:
                // The sheet is hidden after the back press so it starts closed if this fragment's
                // view is shown again.
                getActivity().onBackPressed();
                colorPickerSheet.setVisibility(View.GONE);
                break;
            case R.id.theme_card:
                // A tap on the theme card toggles the picker sheet, and the close button only
                // hides it.
                if (colorPickerSheet.getVisibility() == View.GONE) {
                    colorPickerSheet.setVisibility(View.VISIBLE);
                }
                else {
                    colorPickerSheet.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Called when the theme colour is selected. Method will not only provide
     * the view changes to this activity but also apply the theme to all the
     * application and also store the colour in shared preferences
     * @param colorId colour string of the color selected
     */
    private void applyThemeColor(String colorId) {
        try {
            // Parsing comes first, so a malformed color string throws before anything is saved or
            // recolored. The exception is caught below and the old theme stays in place.
            int themeColor = Color.parseColor(colorId);

            // The color is saved before any view changes, so it is kept even if a later step
            // throws.
            PreferenceUtils.setInt(PreferenceUtils.themeColorKey, themeColor, getActivity());
            themeListener.onColorPicked(themeColor);
            // Updates the shared static color that onViewCreated and other screens read, so views
            // built later also use the new theme.
            HomeActivity.themeColor = themeColor;
            themeColorImage.setBackgroundColor(themeColor);
            actionContainer.setBackgroundColor(themeColor);
            HomeActivity.themeBackgroundView.setBackgroundColor(themeColor);

            // SRC_ATOP paints the theme color over each icon's opaque pixels while keeping the
            // icon's shape.
            activity.firstAccentIcon.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            activity.secondAccentIcon.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            activity.thirdAccentIcon.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            activity.fourthAccentIcon.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            themeListener.onThemeApplied();
            // The status bar color can only be set from API 21. Clearing the translucent flag and
            // asking to draw the system bar background are both needed before setStatusBarColor
            // takes effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = ((Activity) getContext()).getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(darken(themeColor));
            }
            colorPickerSheet.setVisibility(View.GONE);
        }
        catch (Exception e) {
           // If any step throws, the steps after it are skipped but the earlier ones stay applied,
           // so a theme can end up partly applied.
           e.printStackTrace();
        }
    }

    /**
     * Method will be used to find the dark shade of the color passed
     * as parameter
     * @param color color for which dark shade to be calculated
     * @return dark color shade of the color passed
     */
    public int darken(int color) {
        // Subtracts 25 from each channel and clamps at 0. For example, red 63, green 81, blue 181
        // becomes 38, 56, 156, and a channel of 10 becomes 0. Color.rgb always returns a fully
        // opaque color, so the input's alpha is dropped.
        int red=Color.red(color);
        int green=Color.green(color);
        int blue=Color.blue(color);

        return Color.rgb(Math.max(red - 25, 0), Math.max(green - 25, 0), Math.max(blue - 25, 0));
    }

    /** Adapter to display the List of color */
    public class ColorAdapter extends BaseAdapter {

        /**
         * Holds color strings that Color.parseColor must accept; a malformed entry makes getView
         * throw.
         */
        private ArrayList<String> colors;
        private LayoutInflater inflater;

        /**
         * Constructor to initialize the values
         * @param context context of the fragment
         * @param col list of colors
         */
        public ColorAdapter(Context context, ArrayList<String> col) {
            colors = col;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return colors.size();
        }

        @Override
        public Object getItem(int i) {
            return colors.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Each color's list position doubles as its id.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Rows are recycled, so the image, tint and click listener below are reset on every
            // call, whether the row is new or reused.
            if (view == null) {
                view = inflater.inflate(R.layout.row_grid_color, null);
            }

            ImageView img = (ImageView) view.findViewById(R.id.img_colorselection_row);
            img.setImageResource(R.drawable.img_color);
            // MULTIPLY scales each pixel of the swatch drawable by the palette color, tinting it
            // to that color.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter
                    (Color.parseColor(colors.get(position)), PorterDuff.Mode.MULTIPLY);
            img.setColorFilter(colorFilter);

            // A new listener is attached on each bind, so a recycled row always applies the color
            // at its current position and not the one it showed before.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyThemeColor(colors.get(position));
                }
            });
            return view;
        }
    }

}
