/*
 * Home screen that either hands a notification's extras to another screen or builds a promo layout
 * driven by Firebase Realtime Database. The "data" node is copied key by key into shared
 * preferences, and those strings then decide whether the promo area shows, which update or rate
 * dialog appears and which banner ad ids are used. The "app_universe_ad" node fills three parallel
 * lists of name, image and link, which both recycler adapters read by position. Both database
 * listeners are kept in fields so onDestroy can detach them, and taps on apps and the
 * permission-granted path both go through adHelper.
 */
package demo.bass.booster.equalizer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.AdsUtilities.InterstitialAdLauncher;
import demo.bass.booster.equalizer.AdsUtilities.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeActivityAds extends RuntimePermissionsActivity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;
    RecyclerView.Adapter dialogAdapter;
    /**
     * Parallel lists filled by loadAppUniverseAds, where index i in each holds the name, image
     * address and link of the same app. Both adapters hold these same list objects, so clearing
     * and refilling them here changes what the adapters show once they are notified.
     */
    List<String> appNames = new ArrayList<>();
    List<String> appImages = new ArrayList<>();
    List<String> appLinks = new ArrayList<>();
    SharedPreferences prefs;
    FirebaseDatabase database;
    LinearLayout adLayout;
    TextView allAppsButton;
    InterstitialAdLauncher adHelper;
    /**
     * Hold the last app entry read in loadAppUniverseAds; the lists, not these fields, drive what
     * the screen shows.
     */
    String appName, appImage, appLink;
    final int defaultRequestCode = 0;
    /**
     * The activity itself, passed to each InterstitialAdLauncher this screen creates.
     */
    Activity hostActivity;
    /**
     * Returned by addValueEventListener and kept so onDestroy can detach each one from its
     * database path.
     */
    ValueEventListener dataListener, appUniverseListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home_ads);
        hostActivity = HomeActivityAds.this;
        prefs = getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE);
        // The extras decide the route. A "key" extra hands its text to HomeActivity as "msg";
        // failing that, a "url" extra opens that address. Only when neither is present does the
        // home screen build itself.
        if (getIntent().getExtras() != null) {
            String msg = getIntent().getExtras().getString("key", null);
            String url = getIntent().getExtras().getString("url", null);
            if (msg != null) {
                Intent homeIntent = new Intent(this, HomeActivity.class);
                homeIntent.putExtra("msg", "" + msg);
                startActivity(homeIntent);
                finish();
            } else if (url != null) {
                // The address goes to whichever app handles ACTION_VIEW for it, and this screen
                // closes.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + url)));
                finish();
            } else {
                initialize();
            }
        } else
            initialize();
        // Runs in all three branches, including the two that have already called finish.
        loadBannerAd();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only PERMISSION_REQUEST_CODE, which requestAppPermissions sends, leads anywhere; any
        // other code is ignored.
        switch (requestCode) {
            case RuntimePermissionsActivity.PERMISSION_REQUEST_CODE:
                adHelper.launchIntent(new Intent(this, HomeActivity.class));
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Wires the views, starts both database listeners and then runs the version check. The
     * database, adHelper and the strip adapter that the listeners and click handlers use are all
     * created here.
     */
    private void initialize() {
        adHelper = new InterstitialAdLauncher(hostActivity);
        database = FirebaseDatabase.getInstance();
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        adLayout = findViewById(R.id.ad_layout);
        allAppsButton = findViewById(R.id.txt_all_apps);
        allAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreAppsDialog();
            }
        });
        // The listener registered here calls adapter.notifyDataSetChanged from its callback, so it
        // relies on the adapter created a few lines below already existing by the time data
        // arrives.
        loadAppUniverseAds();

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the activity's own name and image lists, not copies, while its
        // clicks read appLinks from the activity at the same position.
        adapter = new GridAdapter(HomeActivityAds.this, appNames, appImages);
        recyclerView.setAdapter(adapter);

        TextView audioBooster = (TextView) findViewById(R.id.match_score);
        audioBooster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leads to onPermissionGranted, which opens HomeActivity through adHelper once all
                // five permissions are held.
                requestAppPermissions();
            }
        });


        DatabaseReference myRef = database.getReference("data");
        // One editor is reused for every callback of this listener, and apply commits each
        // callback's batch at the end of the loop.
        final SharedPreferences.Editor editor = prefs.edit();

        dataListener = myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child of "data" is stored as a pair of strings; for example, a child
                // rateAppFrequency holding 5 is stored as "5". Keys removed from the database stay
                // in preferences, because only children that are present get written.
                for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                    String key = postSnapshot.getKey();
                    String value = postSnapshot.getValue().toString();
                    editor.putString("" + key, "" + value);

                }

                editor.apply();

                // The promo area shows unless the stored value is "false" in any letter case; a
                // missing key counts as "true".
                if (!prefs.getString("appuniverseadsShown", "true").equalsIgnoreCase("false")) {
                    adLayout.setVisibility(View.VISIBLE);
                } else {
                    adLayout.setVisibility(View.INVISIBLE);
                }

                prefs.getString("isLiveTvShown", "true");
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.w("HomeActivity", "Failed to read value.", error.toException());
            }
        });

        // Before remote data arrives, this uses the values saved by an earlier sync. It only ever
        // turns the area on; otherwise the layout's own visibility stays.
        if (!prefs.getString("appuniverseadsShown", "true").equalsIgnoreCase("false")) {
            adLayout.setVisibility(View.VISIBLE);
        }

        prefs.getString("isLiveTvShown", "true");
        // The check reads whatever the preferences hold at this moment, so values written by the
        // listener above may only take effect on a later launch.
        checkVersionUpdate();
        Log.d("HomeActivity", "Firebase Token : " + getString(R.string.msg_token_fmt, FirebaseInstanceId.getInstance().getToken()));
    }

    /**
     * Compares the installed version name with the stored "updatedVersion" and shows one of two
     * update dialogs when they differ. Only when they match does it roll for the rate dialog, so
     * one call shows at most one dialog.
     */
    private void checkVersionUpdate() {
        try {
            String currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Log.d("FirstActivity.this", "App Version : " + currentVersion);
            // With no stored value, the default equals the installed version, so no update dialog
            // appears.
            String newVersion = prefs.getString("updatedVersion", currentVersion);
            String forceUpdate = prefs.getString("forceUpdate", "false");

            // Any string difference counts, ignoring case, whether the stored version is newer or
            // older.
            if (!newVersion.equalsIgnoreCase("" + currentVersion)) {
                // A value of "true" picks the dialog whose only button is Update; any other value
                // picks the one that also offers No,Thanks.
                if (forceUpdate.equalsIgnoreCase("true")) {
                    showOutdatedDialog(newVersion);
                } else {
                    showForceUpdateDialog();
                }
            } else {
                // nextInt(9) + 1 draws a number from 1 to 9, and the dialog shows when the draw is
                // at most the stored frequency. The default 2 gives a 2 in 9 chance, 9 or more
                // always shows it, and 0 or less never does. A value that is not an integer makes
                // parseInt throw, and only NameNotFoundException is caught here.
                String rateFrequency = prefs.getString("rateAppFrequency", "2");
                Random rand = new Random();
                int threshold = Integer.parseInt(rateFrequency);
                if (rand.nextInt(9) + 1 <= threshold) {
                    showRateDialog();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rate prompt built on the shared custom layout, with its title and text taken from string
     * resources.
     */
    private void showRateDialog() {
        LayoutInflater li = LayoutInflater.from(HomeActivityAds.this);
        final View promptsView = li.inflate(R.layout.custome, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivityAds.this);
        alertDialogBuilder.setView(promptsView);
        final TextView userInput = (TextView) promptsView.findViewById(R.id.editTextDialogUserInput);
        TextView title = (TextView) promptsView.findViewById(R.id.textView1);
        title.setText("" + getResources().getString(R.string.rate_dialog_title));
        String message = getResources().getString(R.string.rate_dialog_message);
        userInput.setText("" + message);
        // The positive button, labelled with rate_dialog_cancel, only closes the dialog. The
        // negative button, labelled with rate_dialog_ok, opens this app's store page.
        alertDialogBuilder
                .setCancelable(true)
                .setPositiveButton(
                        getResources().getString(R.string.rate_dialog_cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                .setNegativeButton(
                        getResources().getString(R.string.rate_dialog_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = alertDialogBuilder.create();
        // Button colours are set once the dialog shows, because getButton only reaches the
        // dialog's buttons after it is shown.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#039ec1"));
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#039ec1"));
                alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#039ec1"));
            }
        });
        alert.setCanceledOnTouchOutside(true);
        alert.show();
    }

    /**
     * Update prompt with a fixed English message. Back and outside touches cannot close it, but
     * No,Thanks dismisses it.
     */
    private void showForceUpdateDialog() {
        LayoutInflater li = LayoutInflater.from(HomeActivityAds.this);
        final View promptsView = li.inflate(R.layout.custome, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivityAds.this);
        alertDialogBuilder.setView(promptsView);
        final TextView userInput = (TextView) promptsView.findViewById(R.id.editTextDialogUserInput);
        String message = "Please, update app to new version to continue reposting";
        userInput.setText(message);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton(
                        "No,Thanks",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                .setNegativeButton(
                        "Update",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                                dialog.cancel();
                            }
                        });
        final AlertDialog alert = alertDialogBuilder.create();
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#039ec1"));
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#039ec1"));
                alert.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#039ec1"));
            }
        });
        alert.show();
    }

    /**
     * Non-cancelable prompt that shows the stored version between two message strings. Its only
     * button opens the store page and closes the prompt.
     */
    public void showOutdatedDialog(String newVersion) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(HomeActivityAds.this, R.style.Theme_AppCompat_DayNight_Dialog_Alert));
        alertDialogBuilder.setTitle(getString(R.string.youAreNotUpdatedTitle));
        alertDialogBuilder
                .setMessage(getString(R.string.youAreNotUpdatedMessage) + " " + newVersion + " " + getString(R.string.youAreNotUpdatedMessage1))
                .setCancelable(false).setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                dialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }

    //show more apps dialog
    private void showMoreAppsDialog() {
        // A fresh dialog is built on each tap, with its own grid adapter over the same shared
        // lists.
        final Dialog dialog = new Dialog(HomeActivityAds.this);
        dialog.setContentView(R.layout.dialog_layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag, and the next lines stretch the window to fill the screen in
        // both directions.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        RecyclerView dialogRecyclerview = (RecyclerView) dialog.findViewById(R.id.dialog_recyclerview);
        ImageView dialogClose = (ImageView) dialog.findViewById(R.id.dialog_close);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Three-column grid of the same apps that the home strip shows.
        dialogRecyclerview.setLayoutManager(new GridLayoutManager(dialog.getContext(), 3));
        dialogAdapter = new DialogGridAdapter(HomeActivityAds.this, appNames, appImages);
        dialogRecyclerview.setAdapter(dialogAdapter);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Mirrors the "app_universe_ad" node into the three lists on every change and tells the home
     * strip's adapter to redraw.
     */
    private void loadAppUniverseAds() {
        // This local instance shadows the field of the same name; both come from getInstance.
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference adsRef = database.getReference("app_universe_ad");

        appUniverseListener = adsRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Lists are cleared at each data change, so a later update replaces the entries
                // instead of appending every child again.
                appNames.clear();
                appImages.clear();
                appLinks.clear();
                for (DataSnapshot ads : dataSnapshot.getChildren()) {
                    // Every child needs app_name, app_img and app_link. A missing field gives a
                    // null value, and toString then throws.
                    appName = ads.child("app_name").getValue().toString();
                    appImage = ads.child("app_img").getValue().toString();
                    appLink = ads.child("app_link").getValue().toString();

                    appNames.add(appName);
                    appImages.add(appImage);
                    appLinks.add(appLink);
                }
                // Only the home strip's adapter is notified, and it must already exist when the
                // first update arrives.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new launcher replaces the previous one each time the screen resumes, including right
        // after the one made in initialize on first start.
        adHelper = new InterstitialAdLauncher(hostActivity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tree's listeners would otherwise keep this screen and update it after it is gone.
        if (database != null) {
            // The database field is only assigned in initialize, so the null check skips removal
            // when onCreate routed elsewhere. A fresh reference to the same path still detaches
            // the listener, since removal matches on path and listener.
            database.getReference("data").removeEventListener(dataListener);
            database.getReference("app_universe_ad").removeEventListener(appUniverseListener);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. It asks first, and Yes closes this activity and
        // those below it with the same affinity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Exit");
        builder.setMessage("Are you sure you want to exit?");
        builder.setPositiveButton("Yes", new ExitClickListener());
        builder.setNegativeButton("No", new DismissClickListener());
        builder.create().show();

    }

    /**
     * Horizontal strip adapter that binds names and images from the lists it was given and opens
     * links from the activity's appLinks, so all three lists must stay the same length.
     */
    public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridHolder> {

        List<String> appNames;
        List<String> appImages;
        Context context;

        public GridAdapter(Context context, List<String> appNames, List<String> appImages) {
            this.context = context;
            this.appNames = appNames;
            this.appImages = appImages;
        }

        @Override
        public HomeActivityAds.GridAdapter.GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_item, parent, false);

            return (new HomeActivityAds.GridAdapter.GridHolder(v));
        }

        @Override
        public void onBindViewHolder(HomeActivityAds.GridAdapter.GridHolder holder, final int position) {

            holder.appName.setText(appNames.get(position));
            // Glide loads the image from its stored address, showing the app icon while loading
            // and again if loading fails.
            Glide.with(context).load(appImages.get(position)).placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.thumbnail);

            // The click keeps the bound position and hands a VIEW intent for that app's link to
            // adHelper.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(appLinks.get(position)));
                    adHelper.launchIntent(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count follows appNames, and appImages and appLinks are read at the same indices.
            return appNames.size();
        }

        /**
         * Finds the thumbnail and name views once for each inflated row.
         */
        public class GridHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public TextView appName;

            public GridHolder(View itemView) {
                super(itemView);

                thumbnail = (ImageView) itemView.findViewById(R.id.img_thumbnail);
                appName = (TextView) itemView.findViewById(R.id.tv_species);
            }
        }

    }

    /**
     * Same binding and click behaviour as GridAdapter, but using the dialog's own item layout.
     */
    public class DialogGridAdapter extends RecyclerView.Adapter<DialogGridAdapter.DialogGridHolder> {

        List<String> appNames;
        List<String> appImages;
        Context context;

        public DialogGridAdapter(Context context, List<String> appNames, List<String> appImages) {
            this.context = context;
            this.appNames = appNames;
            this.appImages = appImages;
        }

        @Override
        public DialogGridAdapter.DialogGridHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_grid_item, parent, false);

            return (new DialogGridAdapter.DialogGridHolder(v));
        }

        @Override
        public void onBindViewHolder(DialogGridAdapter.DialogGridHolder holder, final int position) {

            holder.appName.setText(appNames.get(position));
            Glide.with(context).load(appImages.get(position)).placeholder(R.drawable.icon).error(R.drawable.icon).into(holder.thumbnail);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(appLinks.get(position)));
                    adHelper.launchIntent(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return appNames.size();
        }

        public class DialogGridHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public TextView appName;

            public DialogGridHolder(View itemView) {
                super(itemView);

                thumbnail = (ImageView) itemView.findViewById(R.id.img_thumbnail);
                appName = (TextView) itemView.findViewById(R.id.tv_species);
            }
        }

    }

    /**
     * Yes button of the exit prompt.
     */
    class ExitClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
            finishAffinity();
        }
    }

    /**
     * No button: it closes the prompt and leaves the screen open.
     */
    class DismissClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
        }
    }

    /**
     * Fills the banner area with a Facebook banner and falls back to an AdMob large banner when
     * the Facebook one reports an error. Nothing is shown when "isAdmobBanner2Shown" is "false".
     * The container is emptied before each add, so each loaded banner replaces what was there.
     */
    private void loadBannerAd() {
        final LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        bannerLayout.removeAllViews();
        // Reads the same named preferences as onCreate, shadowing the field of the same name.
        final SharedPreferences prefs = getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE);
        final String isAdmobShown = prefs.getString("isAdmobBanner2Shown", "true");
        // The placement and unit ids come from the synced preferences. When they are absent, a
        // value from MyApplication and a built-in AdMob id are used.
        final String fbPlacementIdBanner = prefs.getString("fbPlacementIDBanner", MyApplication.token);
        final String admobBannerID = prefs.getString("admob_banner_id", "ca-app-pub-3940256099942544/6300978111");


        if (!isAdmobShown.equalsIgnoreCase("false")) {
            final AdView bannerAd = new AdView(HomeActivityAds.this, fbPlacementIdBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_90);

            // Registers MyApplication.appId with the Facebook ads SDK as a test device before the
            // load.
            com.facebook.ads.AdSettings.addTestDevice(MyApplication.appId);

            bannerAd.setAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {

                    // The AdMob view is created only inside onError, so its request is made only
                    // after the Facebook banner fails.
                    final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(HomeActivityAds.this);
                    adView.setAdUnitId(admobBannerID);
                    adView.setAdSize(AdSize.LARGE_BANNER);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            bannerLayout.removeAllViews();
                            bannerLayout.addView(adView);
                        }
                    });

                    // MyApplication.testDeviceId is registered as a test device on this request.
                    AdRequest request = new AdRequest.Builder().addTestDevice(MyApplication.testDeviceId).build();
                    adView.loadAd(request);
                    System.out.println("admob called");
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                    // A banner view is attached only once it has loaded, so a failed load leaves
                    // the area empty.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(bannerAd);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }
            });

            bannerAd.loadAd();
        }
    }


}
