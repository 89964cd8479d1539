/*
 * Shows a titled top bar and three rows handled by viewClick: PrivacyActivity opens with argument
 * 1 for the policy row and 0 for the privacy row, and the feedback row starts FeedbackActivity.
 * Unlike the two tool tabs, the activity starts directly from the click, with no stored view or
 * posted runnable.
 */
package widget.little.zujian.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.activty.FeedbackActivity;
import widget.little.zujian.activty.PrivacyActivity;
import widget.little.zujian.base.BaseFragment;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initTopBar() {
        topBar.setTitle("个人中心");
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
