/*
 * Shows a ScaleView ruler titled 直尺测量 with a back button and a banner; init sets up the top bar,
 * draws sv once into a bare Canvas and then shows the banner.
 */
package widget.little.zujian.activty;

import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;
import widget.little.zujian.view.ScaleView;

public class TestRulerActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.sv)
    ScaleView sv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private Canvas canvas;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_test_ruler;
    }

    @Override
    protected void init() {
        initBaseView();
        // The canvas is created with no bitmap and kept in the canvas field, and sv.draw is called
        // on it once during init.
        canvas = new Canvas();
        sv.draw(canvas);
        showBanners(bannerView);
    }

    /**
     * Sets only the title and the back button; the banner is shown later by init.
     */
    void initBaseView() {

        topBar.setTitle("直尺测量");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }
}
