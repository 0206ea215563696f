package demo.bass.booster.equalizer.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Marks the playing row: a few bars in the draw colour that rise and fall while animating and
 * stand still otherwise.
 */
public class CustomPlayingIndicator extends View {

    private static final int BARS = 3;
    private static final long FRAME_MS = 50;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animating;
    private float phase;

    /**
     * Moves the bars forward and reposts itself every FRAME_MS, about 20 frames a second. Once
     * animating is false, it stops rescheduling.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (animating) {
                phase += 0.3f;
                invalidate();
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public CustomPlayingIndicator(Context context) {
        this(context, null);
    }

    public CustomPlayingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public void setDrawColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startAnimating() {
        // The guard keeps a second start from posting a second frame loop, which would double the
        // speed.
        if (!animating) {
            animating = true;
            post(frame);
        }
    }

    public void stopAnimating() {
        animating = false;
        // Dropping the posted frame stops the bars at once. invalidate then draws them still.
        removeCallbacks(frame);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each bar fills its width/3 slot minus 15% on each side. For example, 90 px wide gives 30
        // px slots and 21 px bars.
        float slot = getWidth() / (float) BARS;
        for (int i = 0; i < BARS; i++) {
            // Each bar swings between a fifth and the full height, out of step with its neighbours.
            float level = 0.6f + 0.4f * (float) Math.sin(phase + i * 2.1f);
            float top = getHeight() * (1 - level);
            canvas.drawRect(i * slot + slot * 0.15f, top, (i + 1) * slot - slot * 0.15f, getHeight(), paint);
        }
    }
}
