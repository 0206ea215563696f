// Stand-in for the Android design library's FloatingActionButton.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The round action button; here a plain Button, so its placeholder can carry a word. */
public class FloatingActionButton extends Button {
    /**
     * This is a Button here; the library's version extends ImageButton.
     */
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
