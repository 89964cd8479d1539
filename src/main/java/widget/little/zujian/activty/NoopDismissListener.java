/*
 * Stateless dialog action that only dismisses its dialog; one shared instance serves any dialog,
 * such as the camera screen's "否" button.
 */
package widget.little.zujian.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class NoopDismissListener implements QMUIDialogAction.ActionListener {
    public static final NoopDismissListener instance = new NoopDismissListener();

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
