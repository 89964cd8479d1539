package widget.little.zujian.activty;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import java.util.Timer;
import java.util.TimerTask;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;

/**
 * 颜色屏幕检测
 *
 */
public class TestScreenActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.ll)
    LinearLayout ll;

    private int colorIndex = 0;

    private Timer timer;
    private TimerTask colorTask;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_screen;
    }

    @Override
    protected void init() {
        initBaseView();
    }

    void initBaseView() {
        // Colors are shown in this order. At one change every 2000 ms, a full pass of six takes 12
        // seconds.
        final String[] colors = {"#0000ff", "#66ff00", "#FFFF00", "#000000", "#A9A9A9", "#FFFFFF"};
        timer = new Timer();
        colorTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's thread; the view changes on the main thread.
                int color = Color.parseColor(colors[colorIndex]);
                runOnUiThread(() -> ll.setBackgroundColor(color));
                colorIndex++;
                // Wraps the index back to 0 after the last color, so it always stays within 0 to
                // 5.
                if (colorIndex == colors.length) {
                    colorIndex = 0;
                }
            }
        };

        // Tapping anywhere on the color area closes the screen.
        ll.setOnClickListener(this::onBackClicked);
        showBanners(bannerView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first color appears after 1000 ms, then one every 2000 ms: at 1 s, 3 s, 5 s and so
        // on. A timer takes a task once, so each start hands it a new one that runs colorTask.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                colorTask.run();
            }
        }, 1000, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Toast.makeText(mContext, "屏幕检测完成", Toast.LENGTH_SHORT).show();
        // The toast shows and the cycle stops whenever the screen leaves view; the next start goes
        // on with a new timer.
        timer.cancel();
        timer = new Timer();
    }
}
