/*
 * Writes a new title, artist and album into the external audio MediaStore row whose _ID equals id.
 * The id goes in as a selection argument, so it is not parsed as SQL. When no row has that id, no
 * row changes and the caller is not told.
 */
package demo.bass.booster.equalizer.utilities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreUpdater {

    public static void updateTrackMetadata(String trackName, String artistName,
                                           String albumName, long id, Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, trackName);
        values.put(MediaStore.Audio.Media.ARTIST, artistName);
        values.put(MediaStore.Audio.Media.ALBUM, albumName);
        resolver.update(
                uri, values, MediaStore.Audio.Media._ID + "=?", new String[]{String.valueOf(id)});
    }

}
