/*
 * Robolectric tests of MainActivity's three tabs. Each tab's entries are tapped by id and the
 * activity each one starts is checked. The pager is also shown to change pages only through the
 * tab bar. tap drains the looper after the click and then removes the next started intent, so each
 * assertion uses up exactly one start.
 */
package widget.little.zujian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import widget.little.zujian.activty.AngleActivity;
import widget.little.zujian.activty.CompassActivity;
import widget.little.zujian.activty.CycleRulerActivity;
import widget.little.zujian.activty.FeedbackActivity;
import widget.little.zujian.activty.GradienterActivity;
import widget.little.zujian.activty.HuiLvActivity;
import widget.little.zujian.activty.PrivacyActivity;
import widget.little.zujian.activty.TestRulerActivity;
import widget.little.zujian.activty.TestScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    private static Intent tap(MainActivity main, int id) {
        Screens.click(main.findViewById(id));
        // The intent is removed from the started queue, so each entry's check sees only its own
        // start.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(MainActivity main, int id, Class<?> screen) {
        assertEquals(screen.getName(), tap(main, id).getComponent().getClassName());
    }

    @Test
    public void eachEntryOfTheThreeTabsStartsItsScreen() {
        MainActivity main = Screens.start(MainActivity.class);
        assertOpens(main, R.id.ruler, TestRulerActivity.class);
        assertOpens(main, R.id.level, GradienterActivity.class);
        assertOpens(main, R.id.protractor, CycleRulerActivity.class);
        assertOpens(main, R.id.angle, AngleActivity.class);

        // selectTab moves the pager to the second page before its entries are tapped.
        main.tabSegment.selectTab(1);
        assertOpens(main, R.id.screen, TestScreenActivity.class);
        assertOpens(main, R.id.rate, HuiLvActivity.class);
        assertOpens(main, R.id.compass, CompassActivity.class);

        main.tabSegment.selectTab(2);
        // Drains the work posted by switching to the third page before its entries are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(main, R.id.feedback, FeedbackActivity.class);
        // Both policy entries open PrivacyActivity and differ only in the int extra type: 1 for
        // the agreement and 0 for privacy, while -1 would mean the extra is missing.
        assertEquals(1, tap(main, R.id.policy).getIntExtra("type", -1));
        Intent privacy = tap(main, R.id.layoutPrivacy);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("type", -1));
    }

    @Test
    public void tabsSwitchPagesThatDoNotSwipe() {
        MainActivity main = Screens.start(MainActivity.class);
        main.tabSegment.selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.viewPager.getCurrentItem());
        // A false return for a down event means the pager refuses the gesture, so a swipe cannot
        // change the page.
        assertFalse(main.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }
}
