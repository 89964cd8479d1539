/*
 * Shows a local HTML page from app assets in a WebView, choosing the page and title from the
 * "type" extra set by start. After each page finishes loading, JavaScript functions in the page
 * are called with the company name and the app name from resources.
 */
package widget.little.zujian.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.base.BaseActivity;

/**
 * 隐私政策、用户协议与购买须知
 */
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getContentViewId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        // A missing extra defaults to 0, which opens the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript has to be on for the evaluateJavascript calls in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The names are inserted into the page after load by calling setCompany and
                // textModify, which the loaded page must define; the returned values are ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

        // 0 selects the privacy policy and 2 the purchase notice. Every other value, 1 included,
        // shows the user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            webView.loadUrl("file:///android_asset/privacy_policy.html");
        } else if (type == 2) {
            topBar.setTitle("购买须知");
            webView.loadUrl("file:///android_asset/vip.html");
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        // The right-hand image button in the top bar closes the page.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Callers pass the page type here; it is stored as the "type" extra that init reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
