/*
 * Draws a vertical ruler with a draggable indicator: 101 ticks 18 px apart, longer every fifth and
 * labelled every tenth, plus a horizontal line with a dot at indicatorY. Dragging moves
 * indicatorY, and onDraw turns it into a centimeter reading printed near the top.
 */
package widget.little.zujian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

public class ScaleView extends View {
    private Paint linePaint, textPaint, indicatorPaint;
    private float indicatorY = 10;
    /**
     * The loop stops before maxValue, so the ticks run from 0 to 100.
     */
    private int maxValue = 100 +1, startValue = 0;
    private boolean touching;

    public ScaleView(Context context) {
        super(context);
        initPaints();
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FFFFFF"));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(2f);
        textPaint.setTextSize(48f);
        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        indicatorPaint.setColor(Color.parseColor("#6BFFDA"));
        indicatorPaint.setStrokeWidth(4f);
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED keeps Integer.MAX_VALUE; AT_MOST falls through into EXACTLY, so both modes
        // end with the spec size. measureWidth follows the same rules.
        int result = Integer.MAX_VALUE;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(Integer.MAX_VALUE, specSize);
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = Integer.MAX_VALUE;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(Integer.MAX_VALUE, specSize);
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Each tick is drawn at y = 10 and the canvas then moves down 18 px, so tick i lands at 10
        // + 18 * i; restore undoes all 101 shifts before the indicator is drawn.
        for (int i = startValue; i < maxValue; i++) {
            if (i % 10 == 0) {
                canvas.drawLine(0 + 10, 10, 72, 10, linePaint);
                // Labels are i / 10, so they read 0 to 10, one every 180 px.
                String txt = i / 10 + "";
                float measureText = textPaint.measureText(txt);
                Rect bounds = new Rect();
                textPaint.getTextBounds(txt, 0, txt.length(), bounds);
                canvas.drawText(txt, 0 + 72 - 10 + bounds.height(), 20 + measureText / 2, textPaint);
            } else {
                // Multiples of 5 that are not multiples of 10 reach x = 64 and the rest x = 48,
                // against 72 for labelled ticks.
                int unit = i % 5 == 0 ? 64 : 48;
                canvas.drawLine(0 + 10, 10, unit, 10, linePaint);
            }
            canvas.translate(0.0f, 18f);
        }
        canvas.restore();
        canvas.drawLine(0, indicatorY, 160f, indicatorY, indicatorPaint);
        canvas.drawCircle(160f + 10f, indicatorY, 10f, indicatorPaint);
        // A finger at y = 200 sets indicatorY to 190, giving (190 - 18) / 180 ≈ 0.956, which the
        // rounding below shows as 1.0 cm.
        float size = indicatorY - 18f;
        float bl = size / 180f;
        // The float's exact binary value is rounded half up to one decimal, then turned back into
        // a float for display.
        BigDecimal bigDecimal = new BigDecimal(bl).setScale(1, BigDecimal.ROUND_HALF_UP);
        float cm = bigDecimal.floatValue();
        textPaint.setTextSize(48f);
        canvas.drawText(cm + "cm", 200, 50, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Returning true on down keeps this view receiving the move events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!touching) {
                    return false;
                }
                // The indicator sits 10 px above the touch point and is not limited to the ruler's
                // range.
                indicatorY = event.getY() - 10;
                invalidate();
                return true;
        }
        return true;
    }
}
