package demo.bass.booster.equalizer.model;

/**
 * A named entry, ordered by ElementNameComparator.
 */
public class Element {

    private String name;

    /**
     * The name is fixed here; nothing in this class changes it.
     */
    public Element(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
