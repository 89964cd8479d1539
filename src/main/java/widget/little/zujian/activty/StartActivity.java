/*
 * Splash screen that routes to LauncherActivity through the agreement check. If AgreementHelper
 * shows its dialog, agreeing opens LauncherActivity and refusing just closes the screen. If it
 * shows no dialog, the launcher opens right away.
 */
package widget.little.zujian.activty;

import android.content.Intent;

import widget.little.zujian.R;
import widget.little.zujian.base.BaseActivity;
import widget.little.zujian.view.AgreementHelper;

/**
 * 开屏页
 *
 */

public class StartActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void init() {
        boolean dialogShown = AgreementHelper.showAgreementIfNeeded(this, new AgreementHelper.AgreementCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(StartActivity.this, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });

        // The return value tells whether a callback will decide; without this branch the splash
        // would stay open whenever no dialog is needed.
        if (!dialogShown) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
