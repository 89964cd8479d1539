package widget.little.zujian.activty;

import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c;

/**
 * Shared, stateless listener. It only dismisses the dialog it is given.
 */
final class NoopDismissListener implements c.b {
    public static final NoopDismissListener instance = new NoopDismissListener();

    @Override
    public final void a(b dialog, int index) {
        dialog.dismiss();
    }
}
