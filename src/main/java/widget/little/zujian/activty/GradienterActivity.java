/*
 * Shows a spirit level. init finds GradienterView and gets the SensorManager. onResume registers
 * this listener for the accelerometer if there is one, and onPause drops it. Each reading is
 * turned into a roll and a pitch angle, which are passed to the view to place its bubble. Without
 * an accelerometer the view is never updated.
 */
package widget.little.zujian.activty;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;
import widget.little.zujian.view.GradienterView;

/**
 * 水平仪: the accelerometer's gravity vector tilts the bubble of GradienterView. The sensor is
 * listened to only while the screen is resumed.
 */
public class GradienterActivity extends AdActivity implements SensorEventListener {
    private QMUITopBarLayout topBar;
    private GradienterView gradienter;
    private SensorManager sensorManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gradienter;
    }

    @Override
    protected void init() {
        topBar = findViewById(R.id.topbar);
        gradienter = findViewById(R.id.gradienter);
        topBar.setTitle("水平仪");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        showBanners((FrameLayout) findViewById(R.id.bannerView));
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the readings so the sensor is not kept busy while the screen is hidden.
        sensorManager.unregisterListener(this);
    }

    /**
     * Flat on a table the reading is (0, 0, 9.8) and both angles are 0. Raising the right edge
     * makes x positive, so roll is positive and the bubble moves right; raising the top edge makes
     * y positive, so pitch is negative and the bubble moves up: it always goes to the higher side.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // atan2 with a non-negative second argument gives radians in -π/2..π/2. Example: x = 4.9,
        // y = 0, z = 8.49 gives atan2(4.9, 8.49) ≈ 0.52 rad, about 30° of roll.
        double roll = Math.atan2(x, Math.sqrt(y * y + z * z));
        // y is negated so that raising the top edge gives a negative pitch, which matches the
        // bubble direction described above. Example: y = 4.9, x = 0, z = 8.49 gives about -0.52
        // rad.
        double pitch = Math.atan2(-y, Math.sqrt(x * x + z * z));
        gradienter.setAngles(roll, pitch);
    }

    /**
     * Accuracy changes are ignored; every reading is used.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
