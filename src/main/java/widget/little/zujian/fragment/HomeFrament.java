/*
 * Shows a titled top bar and four tiles (ruler, level, protractor, angle), each opening its own
 * activity. A click starts nothing at once: onClick stores the view in clickedView and calls
 * requestDispatch from AdFragment, and dispatchClick later reads that shared field, launches the
 * match and clears it.
 */
package widget.little.zujian.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.activty.AngleActivity;
import widget.little.zujian.activty.CycleRulerActivity;
import widget.little.zujian.activty.GradienterActivity;
import widget.little.zujian.activty.TestRulerActivity;
import widget.little.zujian.ad.AdFragment;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initTopBar() {
        topbar.setTitle("首页");
    }


    @Override
    protected void dispatchClick() {
        // Posting runs the launch on the UI thread after work already queued on the top bar, and
        // the switch reads clickedView when the runnable runs, not when it is posted.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.ruler:
                            startActivity(new Intent(getContext(), TestRulerActivity.class));
                            break;
                        case R.id.level:
                            startActivity(new Intent(getContext(), GradienterActivity.class));
                            break;
                        case R.id.protractor:
                            startActivity(new Intent(getContext(), CycleRulerActivity.class));
                            break;

                        case R.id.angle:
                            startActivity(new Intent(getContext(), AngleActivity.class));
                            break;
                    }
                }
                // Cleared even for an id outside the switch, so a later dispatch with no new click
                // opens nothing.
                clickedView = null;
            }
        });
    }

    /**
     * Holds only the latest click: after two clicks that each post a runnable, the first runnable
     * opens the second view's activity and the second finds null.
     */
    private View clickedView;

    @OnClick
    public void onClick(View view) {
        clickedView = view;
        requestDispatch();
    }
}
