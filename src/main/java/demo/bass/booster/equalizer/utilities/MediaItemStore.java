/*
 * Saves and restores one list of media items as a JSON array, held as a single string under its
 * key in the default SharedPreferences. save and delete rewrite the whole string. load rebuilds
 * the items and matches local ones to songs of the given library by id. Stores with different keys
 * share the preferences file but keep separate lists.
 */
package demo.bass.booster.equalizer.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.models.Song;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one list of media items in the default SharedPreferences as JSON: local items by song id,
 * remote items by title, url and image url.
 */
public class MediaItemStore {

    private SharedPreferences prefs;
    private String key;

    public MediaItemStore(Context context, String key) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.key = key;
    }

    /**
     * Replaces whatever was stored under the key; an empty list stores [].
     */
    public void save(List<MediaItem> items) {
        JSONArray array = new JSONArray();
        for (MediaItem item : items) {
            array.put(toJson(item));
        }
        write(array);
    }

    /**
     * Local items are resolved against the library by id; those whose song is gone are dropped.
     */
    public List<MediaItem> load(List<Song> library) {
        List<MediaItem> items = new ArrayList<>();
        JSONArray array = read();
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            if (entry.optBoolean("local")) {
                for (Song song : library) {
                    // The first library song with that id is used. With no match the entry is
                    // skipped, though it stays in the stored string until the next save.
                    if (song.getId() == entry.optLong("id")) {
                        items.add(new MediaItem(true, song, null));
                        break;
                    }
                }
            } else {
                // optString gives an empty string for a key the entry lacks.
                items.add(new MediaItem(false, null, new RemoteSong(entry.optString("title"),
                        entry.optString("url"), entry.optString("image"))));
            }
        }
        return items;
    }

    /**
     * Removes the first saved entry that stands for this item from the saved copy only.
     */
    public void delete(MediaItem item) {
        // Entries are matched by their printed JSON, so the item must serialize exactly like the
        // stored entry. Only the first match is removed, so a duplicate stays.
        String saved = toJson(item).toString();
        JSONArray array = read();
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).toString().equals(saved)) {
                array.remove(i);
                write(array);
                return;
            }
        }
    }

    private JSONObject toJson(MediaItem item) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("local", item.isLocal());
            if (item.isLocal()) {
                entry.put("id", item.getSong().getId());
            } else {
                // Putting a null value drops the key, so a missing title, url or image is read
                // back later as an empty string.
                entry.put("title", item.getRemoteSong().getTitle());
                entry.put("url", item.getRemoteSong().getUrl());
                entry.put("image", item.getRemoteSong().getImageUrl());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entry;
    }

    private JSONArray read() {
        try {
            // A missing key reads as an empty array, and so does text that does not parse; the
            // next write overwrites it.
            return new JSONArray(prefs.getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    private void write(JSONArray array) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putString(key, array.toString()).apply();
    }
}
