// Stand-in for the device's media store (MediaStore.Audio.Media, authority "media") and its scanner.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "audio";
    private static final List<String> AUDIO_TYPES = Arrays.asList("wav", "mp3", "ogg", "m4a", "flac");
    private static final int MEDIA = 1, MEDIA_ID = 2;
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI(MediaStore.AUTHORITY, "external/audio/media", MEDIA);
        matcher.addURI(MediaStore.AUTHORITY, "external/audio/media/#", MEDIA_ID);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Rows live in an in-memory database, so they are lost whenever the provider is recreated;
        // the device's store keeps them.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT,"
                + " artist TEXT, album TEXT, _data TEXT, is_music INTEGER)");
        scan(new File(System.getProperty("music.dir", "stubs/music")));
        return true;
    }

    /** Adds a row per audio file below dir, as the device's scanner does for untagged files. */
    private void scan(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (file.isDirectory()) {
                scan(file);
            } else if (dot > 0 && AUDIO_TYPES.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT))) {
                ContentValues values = new ContentValues();
                // Only the file and folder names fill title and album, with artist always unknown;
                // the device's scanner reads tags embedded in the file.
                values.put(MediaStore.Audio.Media.TITLE, name.substring(0, dot));
                values.put(MediaStore.Audio.Media.ARTIST, MediaStore.UNKNOWN_STRING);
                values.put(MediaStore.Audio.Media.ALBUM, dir.getName());
                values.put(MediaStore.Audio.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
                db.insert(TABLE, null, values);
            }
        }
    }

    /** Narrows the selection to the row a /<id> uri names. */
    private String where(Uri uri, String selection) {
        switch (matcher.match(uri)) {
            case MEDIA:
                return selection;
            case MEDIA_ID:
                return DatabaseUtils.concatenateWhere(selection, "_id=" + ContentUris.parseId(uri));
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = db.query(TABLE, projection, where(uri, selection), selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return matcher.match(uri) == MEDIA_ID ? "vnd.android.cursor.item/audio" : "vnd.android.cursor.dir/audio";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The uri argument is ignored, so every insert gets an external audio uri, whatever volume
        // was asked for.
        Uri row = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, db.insert(TABLE, null, values));
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update(TABLE, values, where(uri, selection), selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(TABLE, where(uri, selection), selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public void shutdown() {
        db.close();
    }
}
