/*
 * Base screen that runs the shared setup in onCreate: set the layout from getContentViewId, bind
 * ButterKnife fields, then call the subclass's init. Back presses go to doOnBackPressed, whose
 * default keeps the normal back behaviour.
 */
package widget.little.zujian.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Sets the screen's layout, binds its views and then calls init(). Back goes through
 * doOnBackPressed, so a screen can take it over.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity activity;

    protected abstract int getContentViewId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        // The layout has to be set before bind and init, because both look up views inside it.
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    /**
     * A subclass overrides this to take over back. Calling super here keeps the normal finish
     * behaviour.
     */
    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
