/*
 * Orders Element objects by the string form of their names, case-sensitively, so "Zed" comes
 * before "apple". Any argument that is not an Element throws ClassCastException.
 */
package demo.bass.booster.equalizer.utilities.comparators;

import demo.bass.booster.equalizer.model.Element;

import java.util.Comparator;

public class ElementNameComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		Element first = (Element) o1;
		Element second = (Element) o2;
		return compareByElement(first, second);
	}

	public int compareByElement(Element first, Element second) {
		return first.getName().toString().compareTo(second.getName().toString()); // case-sensitive
																					// comparison
	}
	
	
}
