/*
 * Shows a titled top bar and three tiles (screen, rate, compass), each opening one activity. As on
 * the home tab, onClick only records the view in clickedView and calls requestDispatch from
 * AdFragment; dispatchClick then posts a runnable that reads clickedView, starts the matching
 * activity and clears the field.
 */
package widget.little.zujian.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.activty.CompassActivity;
import widget.little.zujian.activty.HuiLvActivity;
import widget.little.zujian.activty.TestScreenActivity;
import widget.little.zujian.ad.AdFragment;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initTopBar() {
        topbar.setTitle("工具");
    }


    @Override
    protected void dispatchClick() {
        // The runnable reads clickedView only when it runs, so a newer click made before then
        // decides which activity opens.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {

                        case R.id.screen:
                            startActivity(new Intent(getContext(), TestScreenActivity.class));
                            break;
                        case R.id.rate:
                            startActivity(new Intent(getContext(), HuiLvActivity.class));
                            break;
                        case R.id.compass:
                            startActivity(new Intent(getContext(), CompassActivity.class));
                            break;
                    }
                }
                // Cleared in every case, including an unknown id, so a repeat dispatch without a
                // new click does nothing.
                clickedView = null;
            }
        });
    }

    private View clickedView;

    @OnClick
    public void onClick(View view) {
        clickedView = view;
        requestDispatch();
    }
}
