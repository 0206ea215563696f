package demo.bass.booster.equalizer.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the list behind the queue, the favourites or the recents; screens edit it in place.
 */
public class MediaItemList {

    private List<MediaItem> items = new ArrayList<>();

    /**
     * The list itself, so edits made through it are seen by every holder.
     */
    public List<MediaItem> getItems() {
        return items;
    }
}
