/*
 * Shows the "mine" screen: the back button closes it, and the three entries open the user
 * agreement, the privacy policy or the feedback screen.
 */
package widget.little.zujian.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import widget.little.zujian.R;
import widget.little.zujian.base.BaseActivity;

/**
 * 我的
 */
public class MineActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void init() {
        // Back is wired here in code, not through the generated binding.
        back.setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick
    public void viewClick(View view) {
        int type = -1;
        // policy maps to type 1, which PrivacyActivity shows as the user agreement, and
        // layoutPrivacy maps to type 0, the privacy policy. feedback opens its own screen and
        // leaves type at -1, so no privacy page opens.
        switch (view.getId()) {
            case R.id.policy:
                type = 1;
                break;
            case R.id.layoutPrivacy:
                type = 0;
                break;
            case R.id.feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
        if (type >= 0) {
            PrivacyActivity.start(this, type);
        }
    }
}
