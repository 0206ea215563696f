/*
 * Keeps its bitmap, paints, sizes and math constants in static fields, so every instance shares
 * them. Each constructor restyles the same two static paints. updateWaveform only schedules a
 * redraw, and onDraw only records the canvas size, so nothing is painted.
 */
package demo.bass.booster.equalizer.visualizers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

public class VisualizerView extends View
{

    /*The Bitmap*/
    public static Bitmap bitmap;
    public static Bitmap.Config bitmapConfig;

    /*The Paint Colour*/
    public static Paint bluePaint = new Paint();
    public static Paint orangePaint = new Paint();

    /*The canvas size from the last draw*/
    public static float width, height;

    public static float startX, startY, stopX, stopY;
    public static float barWidth, barHeight;
    public static float minValue, maxValue, scaleX, scaleY;
    public static int imageWidth, imageHeight;

    public static double logMaxBins = Math.log(64);
    public static double twoPi = 2 * Math.PI;
    public static double half = 0.5;
    /**
     * Since 64 is 4 cubed, this equals ln 4 / ln 64 = 1/3.
     */
    public static double logRatio = Math.log(4) / logMaxBins;

    public VisualizerView(Context context) {
        super(context);
        initPaints();
    }

    public VisualizerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaints();

    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * The paints are static, so building any instance resets them for all views; only the blue
     * paint gets an explicit SRC_OVER transfer mode.
     */
    private void initPaints() {
        bluePaint.setStrokeWidth(1f);
        bluePaint.setAntiAlias(true);
        bluePaint.setColor(Color.rgb(0, 128, 255));
        bluePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        orangePaint.setStrokeWidth(1f);
        orangePaint.setAntiAlias(true);
        orangePaint.setColor(Color.rgb(255, 128, 0));
    }

    /**
     * The byte array is not read; the call just schedules onDraw.
     */
    public void updateWaveform(byte[] bytes) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        // These are static, so when several instances draw, the last one drawn sets the size every
        // instance sees.
        width = canvas.getWidth();
        height = canvas.getHeight();

    }

}
