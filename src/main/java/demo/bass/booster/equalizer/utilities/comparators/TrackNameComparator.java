/*
 * Sorts Track objects by name text, case-sensitively, so uppercase initials come before lowercase
 * ones. Arguments that are not Track instances throw ClassCastException.
 */
package demo.bass.booster.equalizer.utilities.comparators;

import demo.bass.booster.equalizer.model.Track;

import java.util.Comparator;

public class TrackNameComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		Track first = (Track) o1;
		Track second = (Track) o2;
		return compareByName(first, second);
	}

	public int compareByName(Track first, Track second) {
		return first.getName().toString().compareTo(second.getName().toString()); // case-sensitive
																					// comparison
	}
	
	
}
