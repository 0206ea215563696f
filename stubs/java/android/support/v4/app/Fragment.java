// Stand-in for the Android support library's Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of an activity's screen with its own lifecycle. Its FragmentManager steps it through
 * the states below as the fragment is added or removed and as the host moves.
 */
public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity activity;
    FragmentManager manager;
    FragmentManager children;
    int containerId;
    String tag;
    boolean added;
    View view;

    public FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    /**
     * Throws NullPointerException once detached, since activity is then null; the support library
     * throws IllegalStateException for a fragment that is not attached.
     */
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    public View getView() {
        return view;
    }

    public final boolean isAdded() {
        return activity != null && added;
    }

    public final String getTag() {
        return tag;
    }

    public final FragmentManager getFragmentManager() {
        return manager;
    }

    public final Fragment getParentFragment() {
        return manager == null ? null : manager.parent;
    }

    /** The manager of the fragments nested in this one; their states follow this fragment's. */
    public final FragmentManager getChildFragmentManager() {
        if (children == null) {
            children = new FragmentManager(null, this);
            children.state = state;
        }
        return children;
    }

    public void onAttach(Context context) {
        if (activity != null) {
            onAttach((Activity) activity);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }

    /** Steps this fragment up or down to the target state, running the callbacks on the way. */
    void moveTo(int target) {
        while (state < target) {
            if (state == INITIALIZING) {
                activity = manager.host();
                onAttach((Context) activity);
                // onCreate always gets null here; the support library passes the saved state when
                // a fragment is restored.
                onCreate(null);
            } else if (state == CREATED) {
                performCreateView();
            } else if (state == VIEW_CREATED) {
                performStart();
            } else {
                onResume();
            }
            state++;
            if (children != null) {
                children.dispatch(state);
            }
        }
        while (state > target) {
            if (children != null) {
                children.dispatch(state - 1);
            }
            if (state == RESUMED) {
                onPause();
            } else if (state == STARTED) {
                performStop();
            } else if (state == VIEW_CREATED) {
                performDestroyView();
            } else {
                onDestroy();
                onDetach();
                activity = null;
                children = null;
            }
            state--;
        }
    }

    /** Inflates the view and puts it into its container (none for a fragment without one). */
    void performCreateView() {
        ViewGroup container = containerId == 0 ? null : manager.container(containerId);
        view = onCreateView(activity.getLayoutInflater(), container, null);
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            onViewCreated(view, null);
        }
    }

    void performStart() {
        onStart();
    }

    void performStop() {
        onStop();
    }

    void performDestroyView() {
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
