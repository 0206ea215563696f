/*
 * Keeps the player's shared state in static fields that fragments, dialogs and the player read and
 * change directly: the media-store library grouped by album and artist, and the queue, favourites
 * and recents, each restored from its own MediaItemStore at start. The screens opened from the
 * home entries call back through the listener interfaces. Most callbacks rewrite the queue or
 * currentIndex, then call playCurrent, which shows the player bar and hands off to PlayerFragment,
 * and then save the queue on a background AsyncTask. PlayerFragment reports each started item back
 * through onItemPlayed, which moves it to the front of recents and refreshes the top-recents
 * strip. The bound MediaPlayerService and the two broadcast receivers route headset and
 * notification controls into the same PlayerFragment calls.
 */
package demo.bass.booster.equalizer.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import demo.bass.booster.equalizer.adapters.MixedCardAdapter;
import demo.bass.booster.equalizer.colors.ColorPalette;
import demo.bass.booster.equalizer.fragments.AllFoldersFragment.FolderFragment;
import demo.bass.booster.equalizer.fragments.FavouritesFragment.FavouritesFragment;
import demo.bass.booster.equalizer.fragments.LocalMusicFragments.AlbumFragment;
import demo.bass.booster.equalizer.fragments.LocalMusicFragments.ArtistFragment;
import demo.bass.booster.equalizer.fragments.LocalMusicFragments.LocalMusicFragment;
import demo.bass.booster.equalizer.fragments.LocalMusicFragments.LocalMusicViewPagerFragment;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;
import demo.bass.booster.equalizer.fragments.QueueFragment.QueueFragment;
import demo.bass.booster.equalizer.fragments.RecentsFragment.RecentsFragment;
import demo.bass.booster.equalizer.fragments.SettingsFragment.SettingsFragment;
import demo.bass.booster.equalizer.headsetHandler.HeadSetReceiver;
import demo.bass.booster.equalizer.interfaces.PlayerFragmentProvider;
import demo.bass.booster.equalizer.loader.FolderLoader;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.MediaItemList;
import demo.bass.booster.equalizer.models.Song;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.models.SongGroup;
import demo.bass.booster.equalizer.notificationManager.AudioPlayerBroadcastReceiver;
import demo.bass.booster.equalizer.notificationManager.MediaPlayerService;
import demo.bass.booster.equalizer.utilities.MediaItemStore;

/**
 * The player's home: holds the library, the queue, favourites and recents that every screen reads,
 * opens each screen over the home screen and hosts the player bar.
 */
public class HomeActivity extends AppCompatActivity implements LocalMusicFragment.OnSongSelectedListener,
        AlbumFragment.OnAlbumSelectedListener, ArtistFragment.OnArtistSelectedListener,
        FolderFragment.FolderSelectionListener, FavouritesFragment.FavouritesListener,
        QueueFragment.QueueActionListener, RecentsFragment.RecentsActionListener, SettingsFragment.ThemeListener,
        PlayerFragmentProvider, HeadSetReceiver.HeadSetCallback, AudioPlayerBroadcastReceiver.PlayerControl {

    /**
     * Accent colour as an ARGB int, read by applyTheme here and by PlayerFragment.applyTheme;
     * onColorPicked replaces it.
     */
    public static int themeColor;
    public static View themeBackgroundView;
    /**
     * Screen width relative to a 1080-pixel width, set in onCreate: a 720-pixel-wide screen gives
     * 0.667.
     */
    public static float scaleFactor = 1;

    /**
     * Set to false by playCurrent and to true by stopPlayback and onCreate, in step with
     * playerContainer's visibility.
     */
    public static boolean miniPlayerHidden = true;
    /**
     * Stays true until onItemPlayed runs; stopPlayback and setPlaying(false) set it back.
     */
    public static boolean playbackStopped = true;
    /**
     * Cleared when an item starts and set by PlayerFragment.togglePlayPause from the player's real
     * state.
     */
    public static boolean isPaused;
    public static boolean isQueueSet;
    /**
     * Tells which of currentSong and currentRemoteSong belongs to the last started item; the other
     * keeps whatever it held before.
     */
    public static boolean playingLocalSong;
    public static int noSwipeItemType;
    public static boolean noSwipeEnabled;
    public static boolean dragDisabled;

    /**
     * Index into queue of the item PlayerFragment plays. playCurrent does nothing when it lies
     * outside 0..size-1, so callers may set it first and let that check reject it.
     */
    public static int currentIndex;
    public static Song currentSong;
    public static RemoteSong currentRemoteSong;

    /**
     * The whole library sorted by title; displayedSongs holds the titles that match the current
     * filter.
     */
    public static List<Song> localSongs = new ArrayList<>();
    public static List<Song> displayedSongs = new ArrayList<>();
    /**
     * These two list objects are cleared and refilled by filterGroups, so adapters holding them
     * see each new filter.
     */
    public static List<SongGroup> albums = new ArrayList<>();
    public static List<SongGroup> artists = new ArrayList<>();
    /**
     * Dereferenced by onAlbumSelected and onArtistSelected, so each must be set before its
     * callback fires.
     */
    public static SongGroup selectedAlbum;
    public static SongGroup selectedArtist;
    /**
     * Rebuilt from localSongs on each loadLibrary; onFolderSelected indexes its folder list by
     * row.
     */
    public static FolderLoader folderLoader;

    /**
     * The queue's item list is also the list the album-art strip's adapter holds, so it is changed
     * in place rather than replaced.
     */
    public static MediaItemList queue;
    public static MediaItemList favourites;
    public static MediaItemList recents;
    /**
     * The first ten recents, the list topRecentsAdapter shows; updateTopRecents refills it.
     */
    public static List<MediaItem> topRecents = new ArrayList<>();
    /**
     * Each store persists one list under its own name; the static Save and Update tasks below
     * write through these.
     */
    public static MediaItemStore queueStore;
    static MediaItemStore favouritesStore;
    static MediaItemStore recentsStore;

    /**
     * Shows topRecents as a horizontal strip of mixed cards.
     */
    public RecyclerView.Adapter topRecentsAdapter;
    public ImageView firstAccentIcon, secondAccentIcon, thirdAccentIcon, fourthAccentIcon;

    /* Every album and artist; albums and artists hold the ones the search leaves */
    List<SongGroup> allAlbums = new ArrayList<>();
    List<SongGroup> allArtists = new ArrayList<>();

    /**
     * Added to player_container once in onCreate; all playback in this class goes through it.
     */
    PlayerFragment playerFragment;
    View homeContent, playerContainer;
    /**
     * Null until the service connects and again after it disconnects.
     */
    MediaPlayerService playerService;
    HeadSetReceiver headSetReceiver = new HeadSetReceiver();
    AudioPlayerBroadcastReceiver playerReceiver = new AudioPlayerBroadcastReceiver();

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder is the service's LocalBinder; attach hands the service this activity.
            playerService = ((MediaPlayerService.LocalBinder) binder).getService();
            playerService.attach(HomeActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            playerService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // For example a 1440-pixel-wide screen gives 1440 / 1080 = 1.333.
        scaleFactor = getResources().getDisplayMetrics().widthPixels / 1080f;
        themeColor = PreferenceUtils.getInt(PreferenceUtils.themeColorKey, this);
        // A stored 0 means no colour was picked yet, so the palette's first colour is used.
        if (themeColor == 0) {
            themeColor = Color.parseColor(ColorPalette.getColors().get(0));
        }

        homeContent = findViewById(R.id.home_content);
        playerContainer = findViewById(R.id.player_container);
        themeBackgroundView = findViewById(R.id.home_header);
        firstAccentIcon = (ImageView) findViewById(R.id.library_icon);
        secondAccentIcon = (ImageView) findViewById(R.id.folders_icon);
        thirdAccentIcon = (ImageView) findViewById(R.id.favourites_icon);
        fourthAccentIcon = (ImageView) findViewById(R.id.recents_icon);

        // Must run before the stores load, because each load matches its saved items against
        // localSongs.
        loadLibrary();
        queueStore = new MediaItemStore(this, "queue");
        favouritesStore = new MediaItemStore(this, "favourites");
        recentsStore = new MediaItemStore(this, "recents");
        queue = new MediaItemList();
        queue.getItems().addAll(queueStore.load(localSongs));
        favourites = new MediaItemList();
        favourites.getItems().addAll(favouritesStore.load(localSongs));
        recents = new MediaItemList();
        recents.getItems().addAll(recentsStore.load(localSongs));
        // Nothing plays at start even when a queue was restored; the player bar stays hidden until
        // an item is played.
        currentIndex = 0;
        playbackStopped = true;
        miniPlayerHidden = true;

        RecyclerView topRecentsList = (RecyclerView) findViewById(R.id.top_recents_list);
        topRecentsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topRecentsAdapter = new MixedCardAdapter(topRecents, this);
        topRecentsList.setAdapter(topRecentsAdapter);
        // Runs after topRecentsAdapter is assigned, because it notifies that adapter.
        updateTopRecents();

        // Each listener keeps one fragment instance built here. Its tag is how other code finds
        // the open screen: filterLibrary looks up "library", onItemPlayed "recents" and
        // refreshQueueScreen "queue".
        findViewById(R.id.library_entry).setOnClickListener(openOnClick(new LocalMusicViewPagerFragment(), "library"));
        findViewById(R.id.folders_entry).setOnClickListener(openOnClick(new FolderFragment(), "folders"));
        findViewById(R.id.favourites_entry).setOnClickListener(openOnClick(new FavouritesFragment(), "favourites"));
        findViewById(R.id.recents_entry).setOnClickListener(openOnClick(new RecentsFragment(), "recents"));
        findViewById(R.id.queue_button).setOnClickListener(openOnClick(new QueueFragment(), "queue"));
        findViewById(R.id.settings_button).setOnClickListener(openOnClick(new SettingsFragment(), "settings"));
        // playerFragment is still null here, so only the home views are tinted; the player bar
        // takes the colour in its own onViewCreated.
        applyTheme();

        playerFragment = new PlayerFragment();
        // The player fragment is added at once, but its container stays hidden until playCurrent
        // shows it.
        getSupportFragmentManager().beginTransaction().add(R.id.player_container, playerFragment, "player").commit();
        playerContainer.setVisibility(View.GONE);

        IntentFilter headsetFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headsetFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        // Headset plug changes and media-button presses go to headSetReceiver, which calls back
        // through HeadSetCallback.
        registerReceiver(headSetReceiver, headsetFilter);
        // The three custom actions playerReceiver listens for: play/pause, next and previous.
        IntentFilter playerFilter = new IntentFilter("fingertouch.ex.music.player.ACTION_PLAY_PAUSE");
        playerFilter.addAction("fingertouch.ex.music.player.ACTION_NEXT");
        playerFilter.addAction("fingertouch.ex.music.player.ACTION_PREV");
        registerReceiver(playerReceiver, playerFilter);

        Intent serviceIntent = new Intent(this, MediaPlayerService.class);
        // Starting the service as well as binding it keeps it running after unbindService in
        // onDestroy, until it is stopped.
        startService(serviceIntent);
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE);

        // An optional "msg" extra from the launching intent is shown once in a dialog.
        String msg = getIntent().getStringExtra("msg");
        if (msg != null) {
            new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(msg)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations and the binding made in onCreate.
        unregisterReceiver(headSetReceiver);
        unregisterReceiver(playerReceiver);
        unbindService(serviceConnection);
        super.onDestroy();
    }

    /**
     * Reads the music of the media store, sorted by title, and groups it by album, by artist and
     * by folder.
     */
    void loadLibrary() {
        localSongs.clear();
        // Only rows flagged as music are read. The columns come back in the order _ID, TITLE,
        // ARTIST, ALBUM, DATA, and the index reads below rely on that order.
        Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " ASC");
        // With a null cursor the library stays empty, but grouping and filtering still run on the
        // empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                localSongs.add(new Song(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
            cursor.close();
        }
        // The case-insensitive keys make "Rock" and "rock" one group, named by the first spelling
        // seen, and keep groups sorted by name ignoring case.
        Map<String, List<Song>> byAlbum = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Map<String, List<Song>> byArtist = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Song song : localSongs) {
            group(byAlbum, song.getAlbum(), song);
            group(byArtist, song.getArtist(), song);
        }
        // The groups come out in the TreeMap's key order, so both lists are alphabetical.
        allAlbums = groups(byAlbum);
        allArtists = groups(byArtist);
        folderLoader = new FolderLoader(localSongs);
        // An empty query matches every name, so displayedSongs, albums and artists start out full.
        filterLibrary("");
    }

    private static void group(Map<String, List<Song>> groups, String name, Song song) {
        // Songs with no album or artist are gathered under the empty name.
        if (name == null) {
            name = "";
        }
        if (!groups.containsKey(name)) {
            groups.put(name, new ArrayList<Song>());
        }
        groups.get(name).add(song);
    }

    /**
     * Turns each map entry into a SongGroup named by its key, in the map's order.
     */
    private static List<SongGroup> groups(Map<String, List<Song>> groups) {
        List<SongGroup> list = new ArrayList<>();
        for (Map.Entry<String, List<Song>> entry : groups.entrySet()) {
            list.add(new SongGroup(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    /**
     * Narrows songs, albums and artists to the names holding the query, ignoring case; an empty
     * query shows everything again. The lists are changed in place, since the tabs' adapters hold
     * them.
     */
    public void filterLibrary(String query) {
        // Matching is a substring test on lower-cased text: "love" matches "Lovely Day" and
        // "Glove".
        String text = query.toLowerCase();
        displayedSongs.clear();
        for (Song song : localSongs) {
            if (song.getTitle().toLowerCase().contains(text)) {
                displayedSongs.add(song);
            }
        }
        filterGroups(allAlbums, albums, text);
        filterGroups(allArtists, artists, text);
        // Found by the tag openScreen gave it; null until the library screen has been opened.
        LocalMusicViewPagerFragment library =
                (LocalMusicViewPagerFragment) getSupportFragmentManager().findFragmentByTag("library");
        // getFragment(0) is null before the pager has built its tabs. Tabs 0, 1 and 2 are the
        // songs, albums and artists lists, refreshed in that order.
        if (library != null && library.getFragment(0) != null) {
            ((LocalMusicFragment) library.getFragment(0)).refresh();
            ((AlbumFragment) library.getFragment(1)).refresh();
            ((ArtistFragment) library.getFragment(2)).refresh();
        }
    }

    private static void filterGroups(List<SongGroup> all, List<SongGroup> shown, String text) {
        shown.clear();
        for (SongGroup group : all) {
            if (group.getName().toLowerCase().contains(text)) {
                shown.add(group);
            }
        }
    }

    /**
     * Wraps openScreen so that each tap opens the same fragment under the same tag.
     */
    View.OnClickListener openOnClick(final Fragment fragment, final String tag) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openScreen(fragment, tag);
            }
        };
    }

    /**
     * Shows a screen over the home screen; back returns to the home screen.
     */
    void openScreen(Fragment fragment, String tag) {
        // The home content is hidden while a screen is shown; onBackPressed shows it again once
        // the back stack is empty.
        homeContent.setVisibility(View.GONE);
        // Putting the screen on the back stack lets back remove it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag).commit();
    }

    @Override
    public void onBackPressed() {
        // super pops first, then the count is checked: with one screen open the count goes from 1
        // to 0 and the home content returns; with two open it goes to 1 and stays hidden.
        super.onBackPressed();
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            homeContent.setVisibility(View.VISIBLE);
        }
    }

    void applyTheme() {
        themeBackgroundView.setBackgroundColor(themeColor);
        // SRC_ATOP paints the colour only over the icon's own pixels, keeping its shape.
        firstAccentIcon.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        secondAccentIcon.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        thirdAccentIcon.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        fourthAccentIcon.getDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
        if (playerFragment != null) {
            playerFragment.applyTheme();
        }
    }

    /**
     * Plays the queue item at currentIndex and shows the player bar.
     */
    void playCurrent() {
        // An empty queue fails this test for any index, so nothing plays and the bar stays as it
        // was.
        if (currentIndex < 0 || currentIndex >= queue.getItems().size()) {
            return;
        }
        miniPlayerHidden = false;
        // Shows the player bar before PlayerFragment starts the item.
        playerContainer.setVisibility(View.VISIBLE);
        playerFragment.playCurrent();
    }

    /**
     * Called by the player for every item it starts: the item goes to the front of the recents
     * once, and the home screen's strip and an open recents screen follow.
     */
    public void onItemPlayed(MediaItem item) {
        // The flags and current song are set before recents changes, so a refreshed recents screen
        // sees the new state.
        playbackStopped = false;
        isPaused = false;
        playingLocalSong = item.isLocal();
        if (item.isLocal()) {
            currentSong = item.getSong();
        } else {
            currentRemoteSong = item.getRemoteSong();
        }
        // Walks backwards so removals don't shift items not yet checked, and drops every copy:
        // recents [A, B, A] with A played becomes [B], then [A, B].
        for (int i = recents.getItems().size() - 1; i >= 0; i--) {
            if (sameItem(recents.getItems().get(i), item)) {
                recents.getItems().remove(i);
            }
        }
        recents.getItems().add(0, item);
        updateTopRecents();
        RecentsFragment recentsFragment = (RecentsFragment) getSupportFragmentManager().findFragmentByTag("recents");
        if (recentsFragment != null && recentsFragment.adapter != null) {
            recentsFragment.adapter.notifyDataSetChanged();
        }
        // Persists recents after the in-memory list and the views are up to date.
        new RecentsUpdateTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Local items match by song id and remote ones by url; a local item never matches a remote
     * one.
     */
    static boolean sameItem(MediaItem a, MediaItem b) {
        if (a.isLocal() != b.isLocal()) {
            return false;
        }
        return a.isLocal() ? a.getSong().getId().equals(b.getSong().getId())
                : a.getRemoteSong().getUrl().equals(b.getRemoteSong().getUrl());
    }

    void updateTopRecents() {
        topRecents.clear();
        // Takes at most ten items: five recents give five cards, fifteen give ten.
        for (int i = 0; i < Math.min(10, recents.getItems().size()); i++) {
            topRecents.add(recents.getItems().get(i));
        }
        topRecentsAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the queue with the songs as local items and starts at the first one. An empty list
     * leaves the queue empty and playCurrent does nothing, but the empty queue is still saved.
     */
    void playSongs(List<Song> songs) {
        queue.getItems().clear();
        for (Song song : songs) {
            queue.getItems().add(new MediaItem(true, song, null));
        }
        currentIndex = 0;
        playCurrent();
        new SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stops playback and hides the player bar, as when the queue empties.
     */
    void stopPlayback() {
        // The fragment releases its player before the flags and the bar are reset.
        playerFragment.stop();
        playbackStopped = true;
        miniPlayerHidden = true;
        currentIndex = 0;
        playerContainer.setVisibility(View.GONE);
    }

    /**
     * Refreshes the queue screen when it is open, and always refreshes the player's album-art
     * strip.
     */
    void refreshQueueScreen() {
        QueueFragment queueFragment = (QueueFragment) getSupportFragmentManager().findFragmentByTag("queue");
        if (queueFragment != null) {
            queueFragment.refresh();
        }
        onQueueChanged();
    }

    @Override
    public void onPlayRequested(int index) {
        // The library screens set the queue and currentIndex first and pass -1.
        if (index >= 0) {
            currentIndex = index;
        }
        playCurrent();
        new SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onAlbumSelected() {
        // The album's songs replace the queue, and playback starts at its first song.
        playSongs(selectedAlbum.getSongs());
    }

    @Override
    public void onArtistSelected() {
        playSongs(selectedArtist.getSongs());
    }

    @Override
    public void onFolderSelected(int pos) {
        // A tap off the rows reports -1.
        if (pos < 0) {
            return;
        }
        // pos indexes folderLoader's folder list, so it must be below that list's size.
        playSongs(folderLoader.getFolders().get(pos).getSongs());
    }

    @Override
    public void onPlayAll() {
        playCurrent();
        new SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onAddToQueue() {
        // Favourites are appended after the current queue; currentIndex and playback are left
        // alone.
        queue.getItems().addAll(favourites.getItems());
        refreshQueueScreen();
        new SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onFavouriteSelected(int index) {
        if (index < 0) {
            return;
        }
        // The queue becomes a copy of favourites, so the tapped favourite's index is also its
        // queue index.
        queue.getItems().clear();
        queue.getItems().addAll(favourites.getItems());
        currentIndex = index;
        playCurrent();
        new SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void addRecentsToQueue() {
        // Appends every recent, duplicates included, without touching currentIndex.
        queue.getItems().addAll(recents.getItems());
        refreshQueueScreen();
        new SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void playItem(boolean isSong) {
        // Plays whatever currentIndex already points at; isSong isn't read.
        playCurrent();
        new SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void playAt(int pos) {
        // Not range-checked here; playCurrent ignores a position outside the queue.
        currentIndex = pos;
        playCurrent();
        new SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void saveQueue() {
        // Writes on the calling thread, unlike the background tasks.
        queueStore.save(queue.getItems());
    }

    @Override
    public void clearQueue() {
        queue.getItems().clear();
        stopPlayback();
        refreshQueueScreen();
        // The empty queue is saved at once, on this thread.
        queueStore.save(queue.getItems());
    }

    @Override
    public void removeItem(int pos) {
        // A position outside the queue is ignored.
        if (pos < 0 || pos >= queue.getItems().size()) {
            return;
        }
        // Keeps currentIndex on the same item where it can. If queue has 3 items and current is 2,
        // removing 0 moves current to 1. Removing item 2 when it is current leaves 2 == size, so
        // current becomes 1, the new last item. Removing the only item stops playback.
        queue.getItems().remove(pos);
        if (queue.getItems().isEmpty()) {
            stopPlayback();
        } else if (pos < currentIndex) {
            currentIndex--;
        } else if (pos == currentIndex && currentIndex == queue.getItems().size()) {
            currentIndex--;
        }
        refreshQueueScreen();
        new SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The album-art strip settled on another queue item: play it.
     */
    public void onPositionChanged(int index) {
        // Even the same index restarts the item from its beginning, since playCurrent builds a new
        // player.
        currentIndex = index;
        playCurrent();
    }

    public void onQueueChanged() {
        // Rebinds the strip to the queue's current items and position.
        playerFragment.refreshStrip();
    }

    @Override
    public void onThemeApplied() {
        applyTheme();
    }

    @Override
    public void onColorPicked(int themeColor) {
        // The parameter shadows the static field, hence the class name.
        HomeActivity.themeColor = themeColor;
        applyTheme();
    }

    @Override
    public PlayerFragment getPlayerFragment() {
        return playerFragment;
    }

    @Override
    public void onHeadsetUnplugged() {
        // Pauses only when something is playing; a toggle otherwise would start playback when the
        // headset is pulled.
        if (isPlaying()) {
            playerFragment.togglePlayPause();
        }
    }

    @Override
    public void onPlayPause() {
        playerFragment.togglePlayPause();
    }

    @Override
    public void onNext() {
        // Command 2 is next and 3 is previous in PlayerFragment.handleCommand.
        playerFragment.handleCommand(2);
    }

    @Override
    public void onPrevious() {
        playerFragment.handleCommand(3);
    }

    @Override
    public boolean isPlaying() {
        // False before the first item plays and after stop, when the shared player is null.
        return PlayerFragment.mediaPlayer != null && PlayerFragment.mediaPlayer.isPlaying();
    }

    @Override
    public void togglePlayback() {
        playerFragment.togglePlayPause();
    }

    @Override
    public void sendCommand(int command) {
        playerFragment.handleCommand(command);
    }

    @Override
    public void setPlaying(boolean playing) {
        // Only playbackStopped changes; the actual player is left as it is.
        playbackStopped = !playing;
    }

    @Override
    public MediaPlayer getMediaPlayer() {
        // May be null; see isPlaying.
        return PlayerFragment.mediaPlayer;
    }

    /**
     * Saves the queue off the main thread.
     */
    public static class SaveQueueTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            queueStore.save(new ArrayList<>(queue.getItems()));
            return null;
        }
    }

    /**
     * Saves a copy of favourites off the main thread; the bottom sheet runs it after adding a
     * favourite.
     */
    public static class SaveFavouritesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            favouritesStore.save(new ArrayList<>(favourites.getItems()));
            return null;
        }
    }

    /**
     * Saves a copy of recents off the main thread after onItemPlayed reorders it.
     */
    public static class RecentsUpdateTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            recentsStore.save(new ArrayList<>(recents.getItems()));
            return null;
        }
    }
}
