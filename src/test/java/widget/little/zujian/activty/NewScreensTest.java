/*
 * Robolectric tests of the level, compass, exchange rate, feedback, records, ruler and protractor
 * screens. Shadow sensors are registered before a sensor screen starts, and events are pushed
 * straight to its listeners. The feedback test runs first against the stub config server and then
 * with the server stopped. The records test writes rows into the app's database file. The ruler
 * test reads label positions by drawing onto a canvas that records drawText calls.
 */
package widget.little.zujian.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import configserver.ConfigServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;

import widget.little.zujian.R;
import widget.little.zujian.Screens;
import widget.little.zujian.view.GradienterView;
import widget.little.zujian.view.ruler.RulerView;

@RunWith(RobolectricTestRunner.class)
public class NewScreensTest {
    /**
     * The shadowed system SensorManager of the test application; sensors added to it are visible
     * to screens that ask this manager.
     */
    private final SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);

    private Sensor addSensor(int type) {
        // Called before the screen is built, so the sensor already exists when the screen
        // registers for it.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    private void send(Sensor sensor, float... values) {
        // Delivers the values only to the listeners registered at that moment.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void levelBubbleFollowsTheTiltWhileShown() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        ActivityController<GradienterActivity> controller = Robolectric.buildActivity(GradienterActivity.class).setup();
        GradienterView level = controller.get().findViewById(R.id.gradienter);
        // A sideways component of 3 against 9 on z must give a roll above 0.3, while gravity
        // straight along z must give zero roll and pitch.
        send(accelerometer, 3f, 0f, 9f);
        assertTrue(level.getRollAngle() > 0.3);
        send(accelerometer, 0f, 0f, 9.8f);
        assertEquals(0, level.getRollAngle(), 1e-9);
        assertEquals(0, level.getPitchAngle(), 1e-9);
        // After pause the activity must no longer be a listener, so the sensor is released while
        // the screen is hidden.
        controller.pause();
        assertFalse(shadowOf(sensors).hasListener(controller.get()));
    }

    @Test
    public void compassShowsTheHeadingAndTurnsTheDial() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD);
        CompassActivity screen = Screens.start(CompassActivity.class);
        send(accelerometer, 0f, 0f, 9.8f);
        // The device lies flat with the field along negative x and downward. The expected heading
        // is 90°, the direction 东, and the dial turns the opposite way, to -90°.
        send(magnetic, -22f, 0f, -40f);
        assertEquals("90°", ((TextView) screen.findViewById(R.id.tv_degree)).getText().toString());
        assertEquals("东", ((TextView) screen.findViewById(R.id.tv_direction)).getText().toString());
        assertEquals(-90f, screen.findViewById(R.id.compass_dial).getRotation(), 0.01f);
    }

    @Test
    public void exchangeRateConvertsByTheTableAndAsksForInput() {
        HuiLvActivity screen = Screens.start(HuiLvActivity.class);
        EditText input = screen.findViewById(R.id.input);
        TextView result = screen.findViewById(R.id.tv_result);
        // 100 in the starting currency converts to 14.00 US dollars by the screen's table.
        input.setText("100");
        Screens.click(screen.findViewById(R.id.start));
        assertTrue(result.getText().toString().contains("美元(USD)  14.00"));

        // With USD picked as the source, 14 converts back to 100.00 CNY.
        Screens.click(screen.findViewById(R.id.tv_currency));
        Screens.clickInDialog("美元(USD)");
        input.setText("14");
        Screens.click(screen.findViewById(R.id.start));
        assertTrue(result.getText().toString().contains("人民币(CNY)  100.00"));

        // Empty input clears the result and shows a tip instead.
        input.setText("");
        Screens.click(screen.findViewById(R.id.start));
        assertEquals("", result.getText().toString());
        assertTrue(Screens.tipShows("请输入数字"));
    }

    @Test
    public void feedbackReachesTheServerOrTellsWhatWentWrong() throws Exception {
        // The stub server records received feedback texts in ConfigServer.FEEDBACK, which the test
        // reads afterwards.
        ConfigServer server = ConfigServer.start(18765, Paths.get("stubs/configserver/config.json"));
        FeedbackActivity screen = Screens.start(FeedbackActivity.class);
        EditText text = screen.findViewById(R.id.et_feedback);
        // Submitting with nothing typed must show the empty-content tip.
        Screens.click(screen.findViewById(R.id.submit));
        assertTrue(Screens.tipShows("请输入反馈内容"));

        text.setText("很好用");
        Screens.click(screen.findViewById(R.id.submit));
        // The post finishes off the main thread, so the test polls until the screen finishes after
        // a successful submit.
        Screens.idleUntil(screen::isFinishing);
        assertTrue(ConfigServer.FEEDBACK.contains("很好用"));

        // With the server stopped the request cannot connect, so the screen must show the failure
        // tip and stay open.
        server.stop();
        FeedbackActivity offline = Screens.start(FeedbackActivity.class);
        ((EditText) offline.findViewById(R.id.et_feedback)).setText("再试一次");
        Screens.click(offline.findViewById(R.id.submit));
        Screens.idleUntil(() -> Screens.tipShows("提交失败，请稍后重试"));
        assertFalse(offline.isFinishing());
    }

    @Test
    public void recordsShowNewestFirstOrTheEmptyImage() {
        RecordActivity empty = Screens.start(RecordActivity.class);
        assertEquals(View.VISIBLE, empty.iv_empty.getVisibility());

        // Opens the same database file name the records screen reads; mode 0 is MODE_PRIVATE.
        SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("zujian.db", 0, null);
        db.execSQL("insert into dbmodel (title, time) values (?, ?)", new Object[]{"直尺测量", "2026-12-01"});
        db.execSQL("insert into dbmodel (title, time) values (?, ?)", new Object[]{"屏幕检测", "2026-12-02"});
        db.close();
        // A new screen instance reads the rows again. The row inserted second has the higher id,
        // so it must come first.
        RecordActivity screen = Screens.start(RecordActivity.class);
        assertEquals(View.GONE, screen.iv_empty.getVisibility());
        RecyclerView list = screen.list1;
        assertEquals(2, list.getAdapter().getItemCount());
        // Setup has already laid out the list, so getChildAt(0) is the first row shown.
        assertEquals("屏幕检测", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Where the ruler draws its "1": one centimetre or one inch from its start.
     */
    private static float firstMark(RulerView ruler) {
        float[] x = new float[1];
        // The Canvas subclass swallows every drawText call and keeps the x of the one labelled 1;
        // if no 1 is drawn, 0 is returned. The tick count comes from the ruler's width, so the 10
        // by 10 bitmap does not limit it.
        ruler.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float textX, float y, Paint paint) {
                if (text.equals("1")) {
                    x[0] = textX;
                }
            }
        });
        return x[0];
    }

    @Test
    public void rulerSwitchesBetweenCentimetresAndInches() {
        RulerActivity screen = Screens.start(RulerActivity.class);
        RulerView ruler = screen.findViewById(R.id.ruler_view);
        float xdpi = screen.getResources().getDisplayMetrics().xdpi;
        // The 1 sits one centimetre in, at xdpi / 2.54 px, for example about 63 px at 160 xdpi,
        // within half a pixel. Checking the second radio button moves it to xdpi px, an inch, and
        // the first moves it back.
        assertEquals(xdpi / 2.54f, firstMark(ruler), 0.5f);
        ((RadioButton) screen.findViewById(R.id.rb_ruler2)).setChecked(true);
        assertEquals(xdpi, firstMark(ruler), 0.5f);
        ((RadioButton) screen.findViewById(R.id.rb_ruler1)).setChecked(true);
        assertEquals(xdpi / 2.54f, firstMark(ruler), 0.5f);
    }

    @Test
    public void protractorPreviewNeedsTheCamera() {
        CycleRulerActivity denied = Screens.start(CycleRulerActivity.class);
        SwitchCompat camera = denied.findViewById(R.id.switch_camera);
        camera.setChecked(true);
        // Switching on makes the screen ask for the camera permission. The test answers that
        // request itself with a denial, using the request's own code and permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // On denial the screen must show the tip, turn the switch back off and keep the preview
        // hidden.
        assertTrue(Screens.tipShows("未授予相机权限，无法打开摄像头，是否去授权？"));
        assertFalse(camera.isChecked());
        assertEquals(View.INVISIBLE, denied.findViewById(R.id.texture_view).getVisibility());

        // The permission is granted at the application level, so the next screen already holds it
        // and shows the preview as soon as the switch is on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CycleRulerActivity granted = Screens.start(CycleRulerActivity.class);
        ((SwitchCompat) granted.findViewById(R.id.switch_camera)).setChecked(true);
        assertEquals(View.VISIBLE, granted.findViewById(R.id.texture_view).getVisibility());
    }
}
