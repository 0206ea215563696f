package demo.bass.booster.equalizer.model;

/**
 * A named entry, ordered by ItemNameComparator.
 */
public class Item {

    private String name;

    /**
     * The name is fixed here; nothing in this class changes it.
     */
    public Item(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
