/*
 * Checks what two custom views draw by giving their draw method a Canvas subclass that records the
 * drawCircle or drawRect arguments instead of painting. The level view comes from a started
 * GradienterActivity, so its sizes come from the layout, and the expected sizes are dp values
 * times the screen density. The progress view is built and laid out by hand.
 */
package widget.little.zujian.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import widget.little.zujian.R;
import widget.little.zujian.Screens;
import widget.little.zujian.activty.GradienterActivity;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * The circles the level draws, inner circle, ring, bubble: x, y, radius and colour each.
     */
    private static List<float[]> circles(GradienterView level) {
        List<float[]> circles = new ArrayList<>();
        // The 10 by 10 bitmap only backs the canvas; the override records each circle, so the list
        // order is the draw order.
        level.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float x, float y, float radius, Paint paint) {
                circles.add(new float[]{x, y, radius, paint.getColor()});
            }
        });
        return circles;
    }

    @Test
    public void levelTakesItsSizesFromTheLayoutKeepsTheBubbleInTheRingAndLightsUpWhenLevel() {
        GradienterView level = Screens.start(GradienterActivity.class).findViewById(R.id.gradienter);
        float density = level.getResources().getDisplayMetrics().density;
        // A tilt of π/2 on the first angle pushes the bubble to its limit: its centre sits (140 −
        // 16) = 124 dp right of the ring's centre.
        level.setAngles(Math.PI / 2, 0);
        List<float[]> tilted = circles(level);
        float[] ring = tilted.get(1);
        float[] bubble = tilted.get(2);
        assertEquals(140 * density, ring[2], 0.5f);
        assertEquals((140 - 16) * density, bubble[0] - ring[0], 0.5f);
        assertEquals(Color.parseColor("#42403F"), (int) ring[3]);

        level.setAngles(0, 0);
        assertEquals(Color.parseColor("#CCD6E0"), (int) circles(level).get(1)[3]);
    }

    @Test
    public void progressFillsItsShareOfTheWidth() {
        ProgressView progress = new ProgressView(RuntimeEnvironment.getApplication());
        progress.layout(0, 0, 200, 10);
        progress.setProgress(33);
        float[] right = new float[1];
        progress.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(float left, float top, float r, float bottom, Paint paint) {
                right[0] = r;
            }
        });
        // 33 percent of the 200 px width laid out above gives a right edge of 33 × 200 / 100 = 66.
        assertEquals(66f, right[0], 0f);
    }
}
