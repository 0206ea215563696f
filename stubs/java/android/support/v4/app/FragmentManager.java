// Stand-in for the Android support library's FragmentManager.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the fragments of an activity (or of a parent fragment) and moves them with their host's
 * state. Transactions run at once on commit.
 */
public class FragmentManager {
    final FragmentActivity activity;
    final Fragment parent;
    final List<Fragment> added = new ArrayList<>();
    /** Fragments taken out by a back-stack transaction; they wait, without views, to come back. */
    final List<Fragment> kept = new ArrayList<>();
    final List<FragmentTransaction> backStack = new ArrayList<>();
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Only added fragments are searched; the support library also finds the ones kept off screen
     * by the back stack.
     */
    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).containerId == id) {
                return added.get(i);
            }
        }
        return null;
    }

    /**
     * Pops at once here; the support library only schedules the pop to run later on the main
     * thread.
     */
    public void popBackStack() {
        popBackStackImmediate();
    }

    /** Reverses the last back-stack transaction; false when there is none. */
    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).reverse();
        return true;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    /** Transactions run on commit, so none is ever pending. */
    public boolean executePendingTransactions() {
        return false;
    }

    FragmentActivity host() {
        return parent != null ? parent.activity : activity;
    }

    ViewGroup container(int id) {
        View view = parent != null ? parent.getView().findViewById(id) : activity.findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        }
        return (ViewGroup) view;
    }

    void add(Fragment fragment) {
        kept.remove(fragment);
        added.add(fragment);
        fragment.manager = this;
        fragment.added = true;
        fragment.moveTo(state);
    }

    void remove(Fragment fragment, boolean keep) {
        if (!added.remove(fragment)) {
            return;
        }
        fragment.added = false;
        if (keep) {
            kept.add(fragment);
        }
        fragment.moveTo(keep ? Math.min(state, Fragment.CREATED) : Fragment.INITIALIZING);
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.moveTo(newState);
        }
        for (Fragment fragment : new ArrayList<>(kept)) {
            fragment.moveTo(Math.min(newState, Fragment.CREATED));
        }
    }

    void dispatchLowMemory() {
        for (Fragment fragment : new ArrayList<>(added)) {
            fragment.onLowMemory();
            if (fragment.children != null) {
                fragment.children.dispatchLowMemory();
            }
        }
    }
}
