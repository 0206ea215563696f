// Stand-in for the Android design library's Snackbar.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

/**
 * A short message bar (text R.id.snackbar_text plus an optional action button) shown at the bottom
 * of the window's content for its duration.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final FrameLayout parent;
    private final LinearLayout view;
    private final Button action;
    private final int duration;
    private final Runnable hide = this::dismiss;

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        Context context = parent.getContext();
        this.parent = parent;
        this.duration = duration;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view = new LinearLayout(context);
        view.setBackgroundColor(0xFF323232);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(2 * padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setId(R.id.snackbar_text);
        message.setTextColor(Color.WHITE);
        message.setText(text);
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        action = new Button(context, null, android.R.attr.borderlessButtonStyle);
        action.setVisibility(View.GONE);
        view.addView(action);
    }

    /** Finds the window's content frame (or the outermost frame) above the given view. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        // Only FrameLayouts are candidates here, while the library also stops at a
        // CoordinatorLayout.
        FrameLayout parent = null;
        while (view != null) {
            if (view instanceof FrameLayout) {
                parent = (FrameLayout) view;
                if (view.getId() == android.R.id.content) {
                    break;
                }
            }
            ViewParent up = view.getParent();
            view = up instanceof View ? (View) up : null;
        }
        return new Snackbar(parent, text, duration);
    }

    /** The action button runs the listener and then dismisses the bar. */
    public Snackbar setAction(CharSequence text, final View.OnClickListener listener) {
        action.setText(text);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public View getView() {
        return view;
    }

    public void show() {
        parent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            // Uses the library's 1500 ms and 2750 ms, but the bar appears at once with no slide
            // animation and no manager showing one bar at a time.
            view.postDelayed(hide, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        view.removeCallbacks(hide);
        parent.removeView(view);
    }
}
