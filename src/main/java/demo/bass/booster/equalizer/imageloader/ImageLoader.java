package demo.bass.booster.equalizer.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the picture embedded in an audio file: the default artwork at once, then the decoded
 * picture, read off the main thread and kept in a memory cache shared by all loaders.
 */
public class ImageLoader {

    /**
     * The limit counts bytes, not entries, because sizeOf returns each bitmap's byte count: a
     * 500×500 ARGB_8888 picture is 1,000,000 bytes, so about four fit in the 4 MiB. One bitmap
     * larger than the limit is evicted as soon as it is put.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String path, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    /**
     * Two threads shared by every loader, so at most two files are read at once and the rest
     * queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** What the loaded pictures stand for, e.g. "folder". */
    public String imageType;

    public ImageLoader(Context context) {
    }

    public void displayImage(final String path, final ImageView view) {
        // The tag marks the latest request, so a late picture never lands on a reused view.
        view.setTag(path);
        // A hit is shown at once on the calling thread, with no default drawn first.
        Bitmap cached = cache.get(path);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        // Drawn before decoding starts so a reused view never keeps the previous row's picture
        // while it waits.
        view.setImageResource(R.drawable.ic_defaultmusic);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path);
                // A failed decode is not cached, so the next display of this path tries again and
                // the default stays meanwhile.
                if (bitmap == null) {
                    return;
                }
                cache.put(path, bitmap);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the latest request for this view may draw; an older one finishing
                        // late is dropped here.
                        if (path.equals(view.getTag())) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Returns null for a missing file, a file with no embedded picture, or data that does not
     * decode; any Throwable is swallowed. The retriever is released in every case.
     */
    public static Bitmap decode(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            byte[] picture = retriever.getEmbeddedPicture();
            return picture == null ? null : BitmapFactory.decodeByteArray(picture, 0, picture.length);
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        } finally {
            // Guarded so a failing release cannot throw from finally and replace the value being
            // returned.
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
