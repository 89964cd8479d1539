/*
 * About screen: sets the title, adds an image button on the right of the top bar that closes the
 * screen, and shows a fixed version label.
 */
package widget.little.zujian.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getContentViewId() {
        return R.layout.about_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们");
        // The back icon is placed as a right-hand button, and tapping it just calls finish.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        version.setText("V1.5");
    }

    private void onBackClick(View view) {
        finish();
    }

}
