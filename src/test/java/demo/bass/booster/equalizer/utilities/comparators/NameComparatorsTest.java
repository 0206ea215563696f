/*
 * Sorts lists of Element, Item and Track, built from the same three names, with the matching name
 * comparator. All three are expected to come out in the same case-sensitive order.
 */
package demo.bass.booster.equalizer.utilities.comparators;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import demo.bass.booster.equalizer.model.Element;
import demo.bass.booster.equalizer.model.Item;
import demo.bass.booster.equalizer.model.Track;

import static org.junit.Assert.assertEquals;

public class NameComparatorsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachComparatorOrdersByNameCaseSensitively() {
        List<Element> elements = new ArrayList<>(Arrays.asList(new Element("beta"), new Element("Zeta"), new Element("alpha")));
        List<Item> items = new ArrayList<>(Arrays.asList(new Item("beta"), new Item("Zeta"), new Item("alpha")));
        List<Track> tracks = new ArrayList<>(Arrays.asList(new Track("beta"), new Track("Zeta"), new Track("alpha")));

        Collections.sort(elements, new ElementNameComparator());
        Collections.sort(items, new ItemNameComparator());
        Collections.sort(tracks, new TrackNameComparator());

        // Uppercase sorts before lowercase.
        List<String> expected = Arrays.asList("Zeta", "alpha", "beta");
        // Uppercase letters have lower char values than lowercase ones, so "Zeta" precedes
        // "alpha", whereas a case-insensitive order would put "Zeta" last.
        assertEquals(expected, Arrays.asList(elements.get(0).getName(), elements.get(1).getName(), elements.get(2).getName()));
        assertEquals(expected, Arrays.asList(items.get(0).getName(), items.get(1).getName(), items.get(2).getName()));
        assertEquals(expected, Arrays.asList(tracks.get(0).getName(), tracks.get(1).getName(), tracks.get(2).getName()));
    }
}
