/*
 * Attaches the settings fragment's views: the top bar is found and cast into target.topBar, and
 * the feedback, policy and privacy rows each get a debouncing listener that passes the clicked
 * view to target.viewClick. Each lookup fails if the layout lacks that id.
 */
package widget.little.zujian.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        View view4 = Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'");
        // All three listeners call the same method, so the id of v alone decides which screen
        // opens.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.policy, "method 'viewClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    /**
     * Does nothing, so the field and the listeners remain in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
