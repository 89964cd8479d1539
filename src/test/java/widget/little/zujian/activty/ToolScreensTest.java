/*
 * Robolectric tests of the smaller tool and info screens: angle conversion, about, the policy
 * pages, the mine page, the colour-cycling screen test, the drag ruler, the flashlight and the
 * video player. Each test builds its screen through Screens or an ActivityController. It drives
 * the screen with direct clicks, touch events, lifecycle steps or shadow system services. It then
 * checks views, the clipboard, toasts, started intents or shadow state. Drawing is checked by
 * handing the view a Canvas whose drawText records the text.
 */
package widget.little.zujian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import widget.little.zujian.R;
import widget.little.zujian.Screens;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    @Test
    public void angleConvertsBothWaysTipsOnEmptyInputAndCopies() {
        AngleActivity screen = Screens.start(AngleActivity.class);
        EditText input = screen.findViewById(R.id.et_angle);
        TextView result = screen.findViewById(R.id.tv_result);
        View convert = screen.findViewById(R.id.tv_convert);
        input.setText("90");
        // 90 degrees must show as π/2 to six decimals, and it must be set right after the click
        // without a looper drain.
        convert.performClick();
        assertEquals("1.570796", result.getText().toString());
        // Tapping the result copies it as the clipboard's first item.
        result.performClick();
        ClipboardManager clipboard = screen.getSystemService(ClipboardManager.class);
        assertEquals("1.570796", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ((RadioButton) screen.findViewById(R.id.rb_angle2)).setChecked(true);
        // Switching to the radian direction hides the old result; 1 radian then gives 180/π,
        // 57.29578 degrees.
        assertEquals(View.GONE, result.getVisibility());
        input.setText("1");
        convert.performClick();
        assertEquals("57.29578", result.getText().toString());

        // A lone dot is not a number, so the result stays hidden and the tip asks for radians.
        input.setText(".");
        convert.performClick();
        assertEquals(View.GONE, result.getVisibility());
        assertTrue(Screens.tipShows("请输入弧度"));
    }

    @Test
    public void aboutShowsTitleAndVersion() {
        AboutActivity screen = Screens.start(AboutActivity.class);
        assertEquals("关于我们", screen.topBar.getTopBar().getTitle().toString());
        assertEquals("V1.5", screen.version.getText().toString());
    }

    @Test
    public void policyPagesLoadTheirAssetsAndTitles() throws Exception {
        // Each row holds the type extra, the title the page must show and the asset file it must
        // load.
        String[][] pages = {{"0", "隐私政策", "privacy_policy.html"}, {"1", "用户协议", "user_agreement.html"},
                {"2", "购买须知", "vip.html"}};
        for (String[] page : pages) {
            Intent intent = new Intent().putExtra("type", Integer.parseInt(page[0]));
            PrivacyActivity screen = Screens.start(PrivacyActivity.class, intent);
            assertEquals(page[1], screen.topBar.getTopBar().getTitle().toString());
            // Each page must load its file from the app's assets folder.
            assertEquals("file:///android_asset/" + page[2], shadowOf(screen.webView).getLastLoadedUrl());
            try (InputStream asset = screen.getAssets().open(page[2])) {
                String html = new String(asset.readAllBytes(), StandardCharsets.UTF_8);
                // Each asset must define the two script functions setCompany and textModify.
                assertTrue(html.contains("function setCompany(") && html.contains("function textModify("));
            }
        }
    }

    @Test
    public void mineEntriesStartTheirScreens() {
        MineActivity screen = Screens.start(MineActivity.class);
        Screens.click(screen.findViewById(R.id.feedback));
        Screens.assertStarted(screen, FeedbackActivity.class);
        // Rows are found by their label and tapped through their clickable parent. The agreement
        // row must send type 1 and the privacy row type 0.
        Screens.clickText(screen.getWindow().getDecorView(), "用户协议");
        assertEquals(1, shadowOf(screen).getNextStartedActivity().getIntExtra("type", -1));
        Screens.clickText(screen.getWindow().getDecorView(), "隐私政策");
        assertEquals(0, shadowOf(screen).getNextStartedActivity().getIntExtra("type", -1));
        // The back view must finish the screen.
        screen.back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenTestCyclesColoursToastsOnStopGoesOnAfterRestartAndClosesOnTap() throws Exception {
        // The ActivityController is kept so pause, stop, start and resume can be driven by hand.
        ActivityController<TestScreenActivity> controller = Robolectric.buildActivity(TestScreenActivity.class).setup();
        TestScreenActivity screen = controller.get();
        // 1.5 s of real time lets the timer thread run before the looper is touched.
        Thread.sleep(1500);
        // The timer's first colour waits for the main thread.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) screen.ll.getBackground()).getColor());
        // Draining the looper then lets the posted colours through until blue is reached.
        Screens.idleUntil(() -> ((ColorDrawable) screen.ll.getBackground()).getColor() == 0xFF0000FF);
        // Stopping the screen must show the toast saying the test is done.
        controller.pause().stop();
        assertEquals("屏幕检测完成", ShadowToast.getTextOfLatestToast());
        // After start and resume the cycle continues until the next colour checked here is
        // reached.
        controller.start().resume();
        Screens.idleUntil(() -> ((ColorDrawable) screen.ll.getBackground()).getColor() == 0xFF66FF00);
        // A tap on the root layout closes the screen.
        screen.ll.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rulerReadsTheDraggedCentimetres() {
        TestRulerActivity screen = Screens.start(TestRulerActivity.class);
        // A drag from y 20 to y 388 moves 368 px down, and the ruler must read it as 2.0cm.
        screen.sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 20, 0));
        screen.sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 388, 0));
        String[] reading = new String[1];
        screen.sv.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Keeps only the last text drawn, which is taken as the reading.
                reading[0] = text;
            }
        });
        assertEquals("2.0cm", reading[0]);
    }

    @Test
    public void flashlightTapTogglesTheTorchOfCameraZero() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // Adds a camera with id 0 to the shadow CameraManager before the screen starts.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ShouDianTongActivity screen = Screens.start(ShouDianTongActivity.class);
        // Each tap flips the torch mode of camera 0: on first, then off.
        screen.light.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        screen.light.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void playerGetsTitleAndSourceAndBackLeavesFullScreenFirst() {
        MediaPlayer[] created = new MediaPlayer[1];
        // Captures the MediaPlayer the screen creates so its data source can be checked.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        String source = "android.resource://widget.little.zujian/1";
        // The rawId extra carries a full resource URI string, not an int id. MediaInfo gives that
        // source a 1000 ms duration and no preparation delay so the shadow player can prepare it.
        DataSource video = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(source), null);
        ShadowMediaPlayer.addMediaInfo(video, new ShadowMediaPlayer.MediaInfo(1000, 0));
        SimplePlayer screen = Screens.start(SimplePlayer.class, new Intent().putExtra("title", "使用教程").putExtra("rawId", source));
        assertTrue(Screens.hasText(screen.videoPlayer, "使用教程"));
        assertEquals(video, shadowOf(created[0]).getDataSource());

        ArrayList<View> fullScreen = new ArrayList<>();
        // The full-screen button is found by its content description.
        screen.videoPlayer.findViewsWithText(fullScreen, "全屏", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        fullScreen.get(0).performClick();
        // The first back only leaves full screen and keeps the activity open; the second finishes
        // it.
        screen.onBackPressed();
        assertFalse(screen.videoPlayer.isFullScreen());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
