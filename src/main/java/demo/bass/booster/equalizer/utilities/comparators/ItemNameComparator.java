/*
 * Orders Item objects by the string form of their names, case-sensitively, by code point. Passing
 * anything other than an Item throws ClassCastException.
 */
package demo.bass.booster.equalizer.utilities.comparators;

import demo.bass.booster.equalizer.model.Item;

import java.util.Comparator;

public class ItemNameComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		Item first = (Item) o1;
		Item second = (Item) o2;
		return compareByName(first, second);
	}

	public int compareByName(Item first, Item second) {
		return first.getName().toString().compareTo(second.getName().toString()); // case-sensitive
																					// comparison
	}


}
