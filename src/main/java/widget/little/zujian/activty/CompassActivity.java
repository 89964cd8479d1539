/*
 * Turns accelerometer and magnetic-field readings into a heading in whole degrees and shows it as
 * a number, a direction name and a counter-rotated dial. init finds the views and gets the
 * SensorManager, and onResume uses it to register this listener for whichever of the two sensors
 * the device has. onPause drops the listener again. Each onSensorChanged stores the newest reading
 * of its type and, once both readings are present, works out the azimuth and hands it to
 * showDegree.
 */
package widget.little.zujian.activty;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;

/**
 * 指南针: the heading comes from the accelerometer and the magnetic field. The dial turns the
 * other way so its north keeps pointing north. The sensors are listened to only while resumed.
 */
public class CompassActivity extends AdActivity implements SensorEventListener {
    /**
     * 45° sectors centred on each direction, starting at north and going clockwise.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private QMUITopBarLayout topBar;
    private ImageView compassDial;
    private TextView tvDegree;
    private TextView tvDirection;
    private SensorManager sensorManager;
    /**
     * Both stay null until the first reading of their sensor arrives, and they are never reset. On
     * a device without one of the sensors no heading is ever shown.
     */
    private float[] gravity;
    private float[] geomagnetic;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void init() {
        topBar = findViewById(R.id.topbar);
        compassDial = findViewById(R.id.compass_dial);
        tvDegree = findViewById(R.id.tv_degree);
        tvDirection = findViewById(R.id.tv_direction);
        topBar.setTitle("指南针");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        showBanners((FrameLayout) findViewById(R.id.bannerView));
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        if (magnetic != null) {
            sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes this listener from every sensor it was registered for, so no readings arrive
        // while the screen is paused.
        sensorManager.unregisterListener(this);
    }

    /**
     * Keeps the latest reading of each sensor; the heading is shown once both have arrived.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The activity keeps its own copy of the reading rather than holding on to the event's
            // array.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        if (gravity == null || geomagnetic == null) {
            return;
        }
        float[] rotation = new float[9];
        // getRotationMatrix reports false when it cannot build a matrix from the two vectors. That
        // reading is then skipped, and the dial keeps its last heading.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians from -π to π. Adding 360 and taking % 360 maps
        // it to 0..360, and rounding can still give 360, which the last % 360 turns into 0.
        // Example: -0.3° becomes 359.7, rounds to 360, and ends as 0.
        showDegree((int) Math.round((Math.toDegrees(orientation[0]) + 360) % 360) % 360);
    }

    /**
     * degree is 0..359, e.g. 90 shows "90°" and 东.
     */
    private void showDegree(int degree) {
        // For a heading of 90 the dial is turned 90° counter-clockwise.
        compassDial.setRotation(-degree);
        tvDegree.setText(degree + "°");
        // Doubling the degree and adding 45 before dividing by 90 puts each sector boundary at
        // 22.5° past a direction. Example: 22 gives 89/90 = 0 (北), 23 gives 91/90 = 1 (东北), and
        // 338 gives 721/90 = 8, which % 8 wraps to 北.
        tvDirection.setText(DIRECTIONS[(degree * 2 + 45) / 90 % 8]);
    }

    /**
     * Accuracy changes are ignored; every reading is used as it comes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
