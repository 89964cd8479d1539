/*
 * Draws a bubble level: a fixed inner circle and outer ring around a center, plus a filled bubble
 * offset in proportion to the roll and pitch given to setAngles. onMeasure sets the center,
 * setAngles computes and clamps the bubble and requests a redraw, and onDraw paints ring and
 * bubble in the active color while the bubble is within a pixel of the center. The bubble is kept
 * in absolute coordinates, so a later center change does not move it until setAngles runs again.
 */
package widget.little.zujian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import widget.little.zujian.AttrIds;

public class GradienterView extends View {
    private Paint fillPaint, ringPaint, innerPaint;
    private PointF bubblePosition;
    private float ringRadius = 400;
    private float bubbleRadius = 50;
    /**
     * Defaults used when no attribute overrides them; radii and widths are in pixels.
     */
    private int ringColor = Color.parseColor("#42403F");
    private int innerColor = Color.WHITE;
    private int activeColor = Color.parseColor("#CCD6E0");
    private int fillColor = Color.parseColor("#CCD6E0");
    private float ringStrokeWidth = 15;
    private float innerStrokeWidth = 10;
    private float innerRadius = 40;

    public GradienterView(Context context) {
        super(context);
        initView(null, 0);
    }

    public GradienterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public GradienterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        // TypedArray indices are positions in AttrIds.ids, so each read below depends on that
        // array's order.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, AttrIds.ids, defStyle, 0
        );
        innerColor = a.getColor(2, innerColor);
        fillColor = a.getColor(0, fillColor);
        ringColor = a.getColor(7, ringColor);
        activeColor = a.getColor(5, activeColor);
        ringRadius = a.getDimension(8, ringRadius);
        bubbleRadius = a.getDimension(1, bubbleRadius);
        ringStrokeWidth = a.getDimension(6, ringStrokeWidth);
        innerStrokeWidth = a.getDimension(4, innerStrokeWidth);
        innerRadius = a.getDimension(3, innerRadius);
        a.recycle();
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(ringColor);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setAntiAlias(true);
        innerPaint = new Paint();
        innerPaint.setColor(innerColor);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(innerStrokeWidth);
        innerPaint.setAntiAlias(true);
    }

    /**
     * Set in onMeasure; it stays at (0, 0) until the first measure pass.
     */
    private final PointF center = new PointF();


    private boolean isCentered(PointF pointF) {
        if (pointF == null) return false;
        // A tolerance of one pixel on each axis counts as centered; null means no reading has been
        // set yet.
        return Math.abs(pointF.x - center.x) < 1 && Math.abs(pointF.y - center.y) < 1;
    }

    private void updateCenter(int wm, int hm) {
        int specsize = View.MeasureSpec.makeMeasureSpec(wm, MeasureSpec.UNSPECIFIED);
        int specsize1 = View.MeasureSpec.makeMeasureSpec(hm, MeasureSpec.UNSPECIFIED);
        // Both coordinates get half the smaller value, so the dial is centered in a square
        // anchored at the top-left corner.
        int width = Math.min(specsize, specsize1) / 2;
        center.set(width, width);
    }

    private double pitchAngle = -90;
    private double rollAngle = -90;

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    public void setAngles(double roll, double pitch) {
        pitchAngle = pitch;
        rollAngle = roll;
        // The bubble center may lie at most ringRadius - bubbleRadius from the center, 400 - 50 =
        // 350 with the defaults, which keeps the bubble inside the ring.
        final float max = ringRadius - bubbleRadius;
        bubblePosition = computePoint(roll, pitch, ringRadius);
        if (isOutside(bubblePosition, max)) {
            clampToRadius(bubblePosition, max);
        }
        invalidate();
    }

    // Maps the angles (radians) to an offset from the center; 90 degrees reaches cirRadius.
    private PointF computePoint(double roll, double pitch, double cirRadius) {
        // With the default radius of 400 the scale is about 254.6 px per radian, so a roll of π/4
        // moves the bubble 200 px right; pitch moves it vertically the same way.
        double mScalex = cirRadius / Math.toRadians(90);
        double dx = roll * mScalex;
        double x = center.x + dx;
        double dy = pitch * mScalex;
        double y = center.y + dy;
        return new PointF((float) x, (float) y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colors are reapplied every frame, so the active color goes as soon as the bubble leaves
        // the one-pixel window; the inner circle always keeps innerColor.
        boolean centered = isCentered(bubblePosition);
        int ringColor = centered ? activeColor : this.ringColor;
        int fillColor = centered ? activeColor : this.fillColor;
        fillPaint.setColor(fillColor);
        ringPaint.setColor(ringColor);
        canvas.drawCircle(center.x, center.y, innerRadius, innerPaint);
        canvas.drawCircle(center.x, center.y, ringRadius, ringPaint);
        drawBubble(canvas);
    }

    private void drawBubble(Canvas canvas) {
        if (bubblePosition != null) {
            canvas.drawCircle(bubblePosition.x, bubblePosition.y, bubbleRadius, fillPaint);
        }
    }

    private boolean isOutside(PointF bubblePosition, float radius) {
        // Compares squared distance with radius squared, with no square root; a point exactly on
        // the circle is not outside.
        return (center.x - bubblePosition.x) * (center.x - bubblePosition.x) + (center.y - bubblePosition.y) * (center.y - bubblePosition.y) - (radius * radius) > 0;
    }

    private void clampToRadius(PointF bubblePosition, double radius) {
        // Keeps the bubble's direction and moves it onto the circle: 400 px right of center with
        // radius 350 ends 350 px right. Adding 2π to a negative angle leaves its sine and cosine
        // unchanged.
        double angle = Math.atan2(bubblePosition.y - center.y, bubblePosition.x - center.x);
        if (angle < 0) angle += 2 * Math.PI;
        bubblePosition.set(
                (float) (center.x + radius * Math.cos(angle)),
                (float) (center.y + radius * Math.sin(angle))
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateCenter(widthMeasureSpec, heightMeasureSpec);
    }
}
