package widget.little.zujian.activty;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import widget.little.zujian.R;

public class MineActivity_ViewBinding implements Unbinder {
    public MineActivity_ViewBinding(MineActivity target, View view) {
        target.back = c.c(view, R.id.back, "field 'back'", ImageView.class);
        // All three ids go to the same viewClick, which tells them apart by view id. The layout
        // must contain each of them.
        c.b(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        c.b(view, R.id.policy, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
        c.b(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.viewClick(view);
            }
        });
    }
}
