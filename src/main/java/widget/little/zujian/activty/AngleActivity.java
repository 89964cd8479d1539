/*
 * Converts between degrees and radians. A radio group selects the direction, an edit field takes
 * the number and a result view shows the converted value. Every view is reached through
 * findViewCached, which memoizes findViewById lookups in a lazily created map. Whenever the mode
 * or the input changes, the result is hidden, so a visible result always matches the current input
 * and mode. The convert button fills and shows it, and tapping the result copies its text through
 * the App instance.
 */
package widget.little.zujian.activty;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.DecimalFormat;
import java.util.HashMap;

import widget.little.zujian.App;
import widget.little.zujian.R;
import widget.little.zujian.ViewIds;
import widget.little.zujian.ad.AdActivity;

public final class AngleActivity extends AdActivity {
    /**
     * Lazily created map from view id to view, filled by findViewCached.
     */
    private HashMap<Integer, View> viewCache;

    protected int getContentViewId() {
        return R.layout.activity_angle;
    }

    /**
     * Wires every listener, and converts nothing until the convert view is tapped.
     */
    @SuppressLint("SetTextI18n")
    protected void init() {
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topbar)).setTitle("角度");
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                finish();
            }
        });
        FrameLayout bannerView = (FrameLayout) this.findViewCached(ViewIds.bannerView);
        showBanners(bannerView);
        RadioGroup rg_angle = (RadioGroup) this.findViewCached(ViewIds.rg_angle);
        rg_angle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Switching direction changes the prompt and hides the old result. Ids other than the
            // two radio buttons return without changing anything.
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                String hint;
                EditText etAngle;
                switch (checkedId) {
                    case R.id.rb_angle1:
                        etAngle = (EditText) findViewCached(ViewIds.et_angle);
                        hint = "请输入角度";
                        break;
                    case R.id.rb_angle2:
                        etAngle = (EditText) findViewCached(ViewIds.et_angle);
                        hint = "请输入弧度";
                        break;
                    default:
                        return;
                }

                etAngle.setHint(hint);
                TextView tvResult = (TextView) findViewCached(ViewIds.tv_result);
                tvResult.setVisibility(View.GONE);
            }
        });
        ((EditText) this.findViewCached(ViewIds.et_angle)).addTextChangedListener(new TextWatcher() {
            // Any edit hides the result shown for the previous input.
            public void afterTextChanged(@Nullable Editable s) {
                TextView tv_result = (TextView) findViewCached(ViewIds.tv_result);
                tv_result.setVisibility(View.GONE);
            }

            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
            }
        });
        ((TextView) this.findViewCached(ViewIds.tv_result)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The copy runs only when the result has text, so an empty result never reaches
                // the clipboard.
                if (((TextView) findViewCached(ViewIds.tv_result)).length() > 0) {
                    App app = App.getContext();
                    TextView tvResult = (TextView) findViewCached(ViewIds.tv_result);
                    app.copyToClipboard(tvResult.getText().toString());
                }

            }
        });
        ((TextView) this.findViewCached(ViewIds.tv_convert)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
               // Delegates to convertAngle.
               convertAngle();
            }
        });
    }

    /**
     * Reads the input, and the checked radio button picks the formula. For example, in degree mode
     * 180 gives 180 * 3.1415926535897 / 180 = 3.1415926535897, shown as 3.141593. In radian mode 1
     * gives 180 / 3.1415926535897 ≈ 57.2957795, shown as 57.29578.
     */
    private final void convertAngle() {
        EditText etAngle = (EditText) this.findViewCached(ViewIds.et_angle);
        String input = etAngle.getText().toString();
        boolean isEmpty = input.length() == 0;

        TextView tvResult;
        // An empty string and a lone "." are not parsable numbers. For them the field's current
        // hint, which states the expected unit, is shown as a tip instead.
        if (isEmpty || ".".equals(input)) {
            QMUITopBarLayout topBar = (QMUITopBarLayout) this.findViewCached(ViewIds.topbar);
            etAngle = (EditText) this.findViewCached(ViewIds.et_angle);
            this.showNormalTip(topBar, etAngle.getHint().toString());
        } else {
            tvResult = (TextView) this.findViewCached(ViewIds.tv_result);
            tvResult.setVisibility(View.VISIBLE);
            RadioButton rbAngle1 = (RadioButton) this.findViewCached(ViewIds.rb_angle1);
            if (rbAngle1.isChecked()) {
                tvResult = (TextView) this.findViewCached(ViewIds.tv_result);
                tvResult.setText(this.formatResult(Double.parseDouble(input) * 3.1415926535897D / 180));
            } else {
                tvResult = (TextView) this.findViewCached(ViewIds.tv_result);
                tvResult.setText(this.formatResult(Double.parseDouble(input) * 180 / 3.1415926535897D));
            }
        }

    }

    /**
     * Keeps at most six fractional digits and drops trailing zeros. The default-locale pattern
     * also adds grouping separators, so 1000 radians shows as 57,295.779513 in an English locale.
     */
    private final String formatResult(double num) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(6);
        return decimalFormat.format(num);
    }

    /**
     * A lookup that found nothing is stored as null, so the next call counts it as a miss and
     * calls findViewById again.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
