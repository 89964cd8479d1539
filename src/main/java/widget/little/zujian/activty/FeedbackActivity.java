/*
 * Lets the user send free-text feedback. init wires the back button, the submit view and the
 * banners. submit checks the text, posts it as a form, and shows a tip for the result. On success
 * the screen closes a moment after the tip is shown.
 */
package widget.little.zujian.activty;

import android.widget.EditText;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;

/**
 * 意见反馈: posts the text to the config server's api/feedback, then closes on success.
 */
public class FeedbackActivity extends AdActivity {
    private QMUITopBarLayout topBar;
    private EditText etFeedback;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar = findViewById(R.id.topbar);
        etFeedback = findViewById(R.id.et_feedback);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        showBanners((FrameLayout) findViewById(R.id.bannerView));
    }

    /**
     * Blank text only shows a tip. Otherwise the trimmed text is posted as the form field
     * "content"; the answer comes back on the main thread.
     */
    private void submit() {
        String text = etFeedback.getText().toString().trim();
        if (text.isEmpty()) {
            showErrorTip(topBar, "请输入反馈内容");
            return;
        }
        // The path is relative, so the request goes to the base address that RxHttp is configured
        // with elsewhere.
        RxHttpFormParam request = RxHttp.postForm("api/feedback");
        request.add("content", text);
        // The reply body is read as a plain String and is not checked. Any reply counts as
        // success, and only a request error reaches onError. RxLife.toMain delivers the callbacks
        // on the main thread and ends the subscription with this activity's lifecycle.
        request.asClass(String.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<String>() {
            @Override
            public void onNext(String result) {
                showNormalTip(topBar, "提交成功");
                // The delay lets the success tip be seen before the screen finishes. It is posted
                // on the top bar so it runs on the main thread.
                topBar.postDelayed(FeedbackActivity.this::finish, 1500);
            }

            @Override
            public void onError(Throwable e) {
                showErrorTip(topBar, "提交失败，请稍后重试");
            }

            // All the work is done in onNext and onError, so completion needs no action.
            @Override
            public void onComplete() {
            }
        });
    }
}
