package demo.bass.booster.equalizer.model;

/**
 * A named entry, ordered by TrackNameComparator.
 */
public class Track {

    private String name;

    /**
     * The name is fixed here; nothing in this class changes it.
     */
    public Track(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
