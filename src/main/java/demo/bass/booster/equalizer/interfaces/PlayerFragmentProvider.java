/*
 * Lets callers get a PlayerFragment from any object that implements this interface.
 */
package demo.bass.booster.equalizer.interfaces;

import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;

public interface PlayerFragmentProvider {
    PlayerFragment getPlayerFragment();
}
