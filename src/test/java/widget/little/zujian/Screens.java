/*
 * Static helpers shared by the Robolectric screen tests, all driving the main looper by hand
 * because posted work runs only when the looper is idled. start builds an activity through its
 * full setup, while click and clickText tap a view and then drain the looper. clickInDialog and
 * tipShows look only at the latest dialog. idleUntil lets main-thread work and background-thread
 * work alternate. Text lookups walk the view tree depth first and match a TextView's whole text.
 */
package widget.little.zujian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the screen tests share: start a screen, wait for the main thread, tap a text, read what
 * was started.
 */
public final class Screens {

    /**
     * setup runs create, start, post-create, resume and visible, so the returned activity is
     * already on screen.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Runs the main looper, its clock going on 100 ms a step, until the condition holds; work
     * from other threads gets real time in between.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds allow up to 50 s of looper time and at least 10 s of real waiting before the
        // test fails.
        for (int i = 0; i < 500; i++) {
            // idleFor also moves the looper clock forward, so posts delayed by up to 100 ms run in
            // this step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            // A real sleep lets background threads, such as a network call, make progress and post
            // their results.
            Thread.sleep(20);
        }
        fail("timed out");
    }

    public static void assertStarted(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }

    /**
     * Taps the given text in the dialog that shows.
     */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once when no dialog was shown or the latest one has been dismissed.
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        clickText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Taps the view and lets the main thread run what the tap posts (a debounced tap posts its
     * own re-enabling).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the view that holds the given text, or the row around it that takes the taps.
     */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertTrue("no " + text, view != null);
        // Climbs from the matched text to the nearest clickable ancestor, for example a dialog
        // action row whose label is not clickable itself; if none is clickable, the root is
        // tapped.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Whether the latest dialog, a tip say, shows the text.
     */
    public static boolean tipShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, so a tip hidden by a newer dialog is not found.
        return dialog != null && dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text);
    }

    public static boolean hasText(View root, String text) {
        return find(root, text) != null;
    }

    private static View find(View view, String text) {
        // contentEquals lets spanned or other CharSequence text match the plain string. Only a
        // match of the whole text counts, not a substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
