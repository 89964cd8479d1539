/*
 * Binds MineActivity's back ImageView as a field and routes clicks on the feedback, policy and
 * layoutPrivacy views to viewClick. Each view is required, and the debouncing listener drops rapid
 * repeat taps; unbind does nothing.
 */
package widget.little.zujian.activty;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import widget.little.zujian.R;

public class MineActivity_ViewBinding implements Unbinder {
    public MineActivity_ViewBinding(MineActivity target, View view) {
        target.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
        // All three listeners pass the tapped view itself, so viewClick tells them apart by view
        // id.
        Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
