package demo.bass.booster.equalizer.custombottomsheets;

import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.Song;

/**
 * The general actions for one song of the local library.
 */
public class CustomLocalBottomSheetDialog extends CustomGeneralBottomSheetDialog {

    /**
     * Wraps the song as a local media item with no remote song.
     */
    public void setSong(Song song) {
        setMediaItem(new MediaItem(true, song, null));
    }
}
