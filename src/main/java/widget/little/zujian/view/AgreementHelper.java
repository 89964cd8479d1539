/*
 * Gates first use behind an agreement dialog whose answer is kept in a private preferences file.
 * showAgreementIfNeeded reads the stored flag, builds a QMUI dialog that cannot be cancelled with
 * a refuse action and an agree action, and turns the two document titles in its text into links to
 * the policy screen. Only the agree action writes the flag, so after a refusal the dialog is asked
 * again on the next run. The caller learns the answer only through the callback, and only when the
 * method returned true.
 */
package widget.little.zujian.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import widget.little.zujian.R;
import widget.little.zujian.activty.PrivacyActivity;

/**
 * First-run agreement dialog. The answer "同意" is remembered, so later runs skip the dialog.
 */
public final class AgreementHelper {
    /**
     * Preferences file and key of the stored answer; renaming either one forgets every earlier
     * agreement, so the dialog shows again.
     */
    private static final String PREFS = "agreement";
    private static final String KEY_AGREED = "agreed";

    public interface AgreementCallback {
        void onAgree();

        void onRefuse();
    }

    private AgreementHelper() {
    }

    /**
     * Returns false and shows nothing when the user agreed before. Otherwise shows the dialog,
     * which cannot be cancelled, and returns true; the callback then tells the answer.
     */
    public static boolean showAgreementIfNeeded(Activity activity, AgreementCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        QMUIDialog.CustomDialogBuilder builder = new QMUIDialog.CustomDialogBuilder(activity);
        builder.setLayout(R.layout.dialog_agreement);
        builder.setTitle("用户协议与隐私政策");
        // The back key and taps outside are both blocked, so the dialog closes only through one of
        // the two actions, and each action reports to the callback.
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(false);
        builder.addAction("不同意", (dialog, index) -> {
            dialog.dismiss();
            callback.onRefuse();
        });
        builder.addAction("同意", (dialog, index) -> {
            // apply writes the flag to disk in the background before the callback runs; later
            // reads in this process see it at once from the in-memory copy.
            prefs.edit().putBoolean(KEY_AGREED, true).apply();
            dialog.dismiss();
            callback.onAgree();
        });
        QMUIDialog dialog = builder.create();
        // The custom layout's text view is looked up after create() and filled before show(), so
        // the links are in place when the dialog first appears.
        TextView message = dialog.findViewById(R.id.tv_agreement);
        message.setText(buildMessage(activity));
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not respond to
        // taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.show();
        return true;
    }

    /**
     * 《用户协议》 opens PrivacyActivity type 1 and 《隐私政策》 type 0.
     */
    private static SpannableString buildMessage(Activity activity) {
        String agreement = "《用户协议》";
        String privacy = "《隐私政策》";
        String text = "欢迎使用" + activity.getString(R.string.app_name) + "！在使用前，请您仔细阅读" + agreement + "和"
                + privacy + "，了解我们如何收集和使用您的信息。点击“同意”即表示您已阅读并同意上述内容。";
        SpannableString message = new SpannableString(text);
        // Each span starts at the first occurrence of its title and covers its six characters,
        // brackets included, so tapping anywhere in 《用户协议》 opens type 1.
        setLink(message, text.indexOf(agreement), agreement.length(), activity, 1);
        setLink(message, text.indexOf(privacy), privacy.length(), activity, 0);
        return message;
    }

    /**
     * Marks start to start + length as a link that opens the policy screen with the given type;
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
     */
    private static void setLink(SpannableString message, int start, int length, Activity activity, int type) {
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
