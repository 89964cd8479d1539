/*
 * Draws tick marks and numbers from the left edge in physical length. The spacing is converted
 * from the screen's horizontal dots per inch on every draw, not from dp. setUnitType switches the
 * unit and asks for a redraw. onDraw spaces the ticks a tenth of the unit apart: a 160 xdpi screen
 * gets 16 px per tenth of an inch, or about 6.3 px per millimetre.
 */
package widget.little.zujian.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * A ruler along the top edge in real length, from the screen's xdpi: 0 is at the left edge. Unit
 * type 0 (the default) ticks every millimetre, longer every 5 mm, numbered every centimetre; type
 * 1 ticks every tenth of an inch, longer at the half, numbered every inch.
 */
public class RulerView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every value other than 1, including the default 0, draws centimetres; only 1 selects inches.
     */
    private int unitType;

    public RulerView(Context context) {
        super(context);
        init();
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.BLACK);
        // Stroke width and text size scale with density so they keep the same look on any screen,
        // while tick spacing follows xdpi.
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 0 for centimetres, 1 for inches.
     */
    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;
        // Ten ticks per numbered unit either way: millimetres in a centimetre, tenths in an inch.
        float unitPx = unitType == 1 ? metrics.xdpi : metrics.xdpi / 2.54f;
        float tickPx = unitPx / 10;
        float shortTick = 12 * density;
        float middleTick = 18 * density;
        float longTick = 26 * density;
        // The tick count is truncated and the loop includes count: a 100 px view at 6.3 px per
        // tick gives count 15, so 16 ticks are drawn, the last at 94.5 px.
        int count = (int) (getWidth() / tickPx);
        for (int i = 0; i <= count; i++) {
            float x = i * tickPx;
            // Every tenth tick is long and numbered, and every fifth of the rest is middle length.
            // So i = 5 marks the half unit and i = 10 is labelled 1.
            float length = i % 10 == 0 ? longTick : i % 5 == 0 ? middleTick : shortTick;
            canvas.drawLine(x, 0, x, length, linePaint);
            if (i % 10 == 0) {
                String label = String.valueOf(i / 10);
                // Kept whole on screen: the 0 at the edge is moved right by half its width.
                float labelX = Math.max(x, textPaint.measureText(label) / 2);
                // The baseline sits one text size plus 2 dp below the end of the long tick, so the
                // labels clear every tick.
                canvas.drawText(label, labelX, longTick + textPaint.getTextSize() + 2 * density, textPaint);
            }
        }
    }
}
