// Stand-in for the Android support library's FragmentTransaction.
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

/** A batch of adds, replaces and removes; commit runs it, and popping the back stack reverses it. */
public class FragmentTransaction {
    private static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    private static class Op {
        final int command;
        final Fragment fragment;
        final List<Fragment> replaced = new ArrayList<>();

        Op(int command, Fragment fragment) {
            this.command = command;
            this.fragment = fragment;
        }
    }

    private final FragmentManager manager;
    private final List<Op> ops = new ArrayList<>();
    private boolean backStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        return put(ADD, containerId, fragment, tag);
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        return put(ADD, containerId, fragment, null);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return put(ADD, 0, fragment, tag);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        return put(REPLACE, containerId, fragment, tag);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        return put(REPLACE, containerId, fragment, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment));
        return this;
    }

    /**
     * The name is ignored, so popping by name is not supported in this stub.
     */
    public FragmentTransaction addToBackStack(String name) {
        backStack = true;
        return this;
    }

    /** Runs the operations now; returns the back-stack index, or -1 when not on the back stack. */
    public int commit() {
        // The operations run right here; the support library posts a commit to run later on the
        // main thread.
        for (Op op : ops) {
            if (op.command == REPLACE) {
                for (Fragment fragment : new ArrayList<>(manager.added)) {
                    if (fragment.containerId == op.fragment.containerId && fragment != op.fragment) {
                        op.replaced.add(fragment);
                        manager.remove(fragment, backStack);
                    }
                }
            }
            if (op.command == REMOVE) {
                manager.remove(op.fragment, backStack);
            } else {
                manager.add(op.fragment);
            }
        }
        if (!backStack) {
            return -1;
        }
        manager.backStack.add(this);
        return manager.backStack.size() - 1;
    }

    /**
     * Same as commit here; the library's commit throws IllegalStateException once the activity's
     * state is saved, a check this stub never makes.
     */
    public int commitAllowingStateLoss() {
        return commit();
    }

    void reverse() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            if (op.command == REMOVE) {
                manager.add(op.fragment);
            } else {
                manager.remove(op.fragment, false);
            }
            for (Fragment fragment : op.replaced) {
                manager.add(fragment);
            }
        }
    }

    private FragmentTransaction put(int command, int containerId, Fragment fragment, String tag) {
        fragment.containerId = containerId;
        if (tag != null) {
            // A different tag overwrites the old one here, where the support library throws
            // IllegalStateException.
            fragment.tag = tag;
        }
        ops.add(new Op(command, fragment));
        return this;
    }
}
