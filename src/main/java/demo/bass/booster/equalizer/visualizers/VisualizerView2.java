/*
 * Draws a bitmap supplied through setBmp, shifted up by one thirteenth of the canvas height, and
 * can overlay a centred caption near the bottom edge. showText and hideText switch the caption and
 * redraw. Field initializers run before each constructor body, so both paints exist when
 * initPaints styles them.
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

import demo.bass.booster.equalizer.activity.HomeActivity;

public class VisualizerView2 extends View
{
	public Bitmap bitmap;
	String text;




	/**
	 * Does not trigger a redraw; call redraw afterwards to show the new bitmap.
	 */
	public void setBmp(Bitmap b){
		bitmap = b;
	}
	/**
	 * Text size is 40 times HomeActivity.scaleFactor; a factor of 1.5, for example, gives 60.
	 */
	private void initPaints()
	{
		linePaint.setStrokeWidth(1f);
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.rgb(0, 128, 255));
		linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));


		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(HomeActivity.scaleFactor *40);


	}

	public VisualizerView2(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		initPaints();

	}

	public VisualizerView2(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		initPaints();
	}

	public VisualizerView2(Context context)
	{
		super(context);

		initPaints();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (bitmap != null)
		{
			// Integer division, so a 650-pixel canvas lifts the bitmap by 50; the bitmap is drawn
			// at its own pixel size, unscaled.
			canvas.drawBitmap(bitmap, 0, (-1) * (canvas.getHeight() / 13), null);
		}

		if (textVisible) {
			// The baseline sits at 16/17 of the height, so a 680-pixel canvas puts it at 640.
			canvas.drawText(text, (canvas.getWidth()/2), (canvas.getHeight()) * 16 / 17, textPaint);
		}
	}

	public void redraw()
	{
			invalidate();
	}
	boolean textVisible = false;

	/**
	 * With draw false the text is stored but hidden; the view is redrawn either way.
	 */
	public void showText(String s, boolean draw) {

		textVisible = draw;
		text = s;
		invalidate();
	}

	public void hideText()
	{
		textVisible = false;
		invalidate();
	}

	public Paint linePaint = new Paint();
	public Paint textPaint = new Paint();

}
