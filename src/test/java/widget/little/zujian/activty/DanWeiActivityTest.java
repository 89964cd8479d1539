/*
 * Robolectric test of the unit conversion screen. convert types a number and taps start; pick taps
 * the unit label and then taps an entry in the list dialog. The test goes through a length, an
 * area and a weight unit and then an empty input, checking each result field and the unit labels
 * shown beside it.
 */
package widget.little.zujian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import widget.little.zujian.Screens;

@RunWith(RobolectricTestRunner.class)
public class DanWeiActivityTest {

    private static void convert(DanWeiActivity screen, String input) {
        screen.input.setText(input);
        // Screens.click drains the looper, so the results are set before the assertions read them.
        Screens.click(screen.start);
    }

    private static void pick(DanWeiActivity screen, String unit) {
        // A plain performClick is enough here, because clickInDialog then expects the unit list to
        // be the latest dialog showing.
        screen.tv_danwei.performClick();
        Screens.clickInDialog(unit);
    }

    @Test
    public void convertsLengthAreaAndWeightAndAsksForInput() {
        DanWeiActivity screen = Screens.start(DanWeiActivity.class);
        convert(screen, "1");
        assertEquals("1000", screen.mi.getText().toString());
        assertEquals("2", screen.li.getText().toString());
        assertEquals("30000", screen.cun.getText().toString());

        pick(screen, "平方千米");
        convert(screen, "1");
        assertEquals("公顷(ha)", screen.danWei1.getText().toString());
        assertEquals("100", screen.mi.getText().toString());
        assertEquals("9000000", screen.cun.getText().toString());

        pick(screen, "千克");
        convert(screen, "1");
        assertEquals("1000", screen.mi.getText().toString());
        assertEquals("分", screen.danWei8.getText().toString());
        assertEquals("2000", screen.cun.getText().toString());

        // Empty input hides the result block and shows a tip; the next valid input brings back the
        // labels of the chosen unit.
        pick(screen, "千米");
        convert(screen, "");
        assertEquals(View.GONE, screen.content.getVisibility());
        assertTrue(Screens.tipShows("请输入数字"));
        convert(screen, "5");
        assertEquals("米(m)", screen.danWei1.getText().toString());
        assertEquals("5000", screen.mi.getText().toString());
    }
}
