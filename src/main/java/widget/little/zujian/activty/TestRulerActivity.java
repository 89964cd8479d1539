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

    @BindView
    FrameLayout bannerView;
    @BindView
    ScaleView sv;
    @BindView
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
        // sv draws once into a Canvas with no bitmap. What the user sees still comes from the
        // normal view drawing pass.
        canvas = new Canvas();
        sv.draw(canvas);
        loadBanner(bannerView);
    }

    /**
     * Sets the title and makes the top bar's back view close the screen.
     */
    void initBaseView() {

        topBar.s("直尺测量");
        topBar.o().setOnClickListener(this::onBackClicked);
    }
}
