/*
 * Unit converter for three source units: 千米 (length), 平方千米 (area) and 千克 (mass). It shows eight
 * derived values in fixed slots. The slot text views keep length-based names, but the labels
 * danWei1 to danWei8 are rewritten for each unit, so slot i holds whatever unit label i shows.
 * showUnitDialog sets unitIndex and the label and hides the results. The start button reads the
 * input as an integer, picks the branch for unitIndex and fills both labels and values. It then
 * makes the result panel visible.
 */
package widget.little.zujian.activty;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;

public class DanWeiActivity extends AdActivity {


    @BindView(R.id.topBarLayout)
    QMUITopBarLayout topBarLayout;
    @BindView(R.id.input)
    EditText input;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.mi)
    TextView mi;
    @BindView(R.id.fenmi)
    TextView fenmi;
    @BindView(R.id.limi)
    TextView limi;
    @BindView(R.id.haomi)
    TextView haomi;
    @BindView(R.id.li)
    TextView li;
    @BindView(R.id.zhang)
    TextView zhang;
    @BindView(R.id.chi)
    TextView chi;
    @BindView(R.id.cun)
    TextView cun;
    @BindView(R.id.danWei1)
    TextView danWei1;
    @BindView(R.id.danWei2)
    TextView danWei2;
    @BindView(R.id.danWei3)
    TextView danWei3;
    @BindView(R.id.danWei4)
    TextView danWei4;
    @BindView(R.id.danWei5)
    TextView danWei5;
    @BindView(R.id.danWei6)
    TextView danWei6;
    @BindView(R.id.danWei7)
    TextView danWei7;
    @BindView(R.id.danWei8)
    TextView danWei8;
    @BindView(R.id.start)
    TextView start;
    /**
     * A long that holds the int from Integer.parseInt, so the input must be a whole number in int
     * range. The products are computed in long, so even value * 1000000000 does not overflow for
     * any int input.
     */
    private long value;
    private String inputText;

    @BindView(R.id.tv_danwei)
    TextView tv_danwei;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Index into the items of showUnitDialog: 0 is 千米, 1 is 平方千米, 2 is 千克. It starts at 0.
     */
    private int unitIndex;

    protected int getContentViewId() {
        return R.layout.activity_danwei;
    }

    protected void init() {
        topBarLayout.setTitle("单位换算");
        // The back icon is placed as a right-hand button and only finishes the screen.
        topBarLayout.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        tv_danwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitDialog(tv_danwei);
            }
        });
        showBanners(bannerView);
    }

    private void onBackClick(View view) {
        finish();

    }

    @OnClick(R.id.start)
    public void onViewClick() {
        inputText = input.getText().toString();
        // Empty input shows an error tip and leaves the result panel as it was.
        if (inputText.isEmpty()) {
            showErrorTip(topBarLayout, "请输入数字");
        } else if (unitIndex == 0 || "千米".equals(tv_danwei.getText().toString())) {
            content.setVisibility(View.VISIBLE);
            value = Integer.parseInt(inputText);
            danWei1.setText("米(m)");
            danWei2.setText("分米(dm)");
            danWei3.setText("厘米(cm)");
            danWei4.setText("毫米(mm)");
            danWei5.setText("里");
            danWei6.setText("丈");
            danWei7.setText("尺");
            danWei8.setText("寸");
            mi.setText(value * 1000 + "");
            fenmi.setText(value * 10000 + "");
            limi.setText(value * 100000 + "");
            haomi.setText(value * 1000000 + "");
            li.setText(value * 2 + "");
            zhang.setText(value * 300 + "");
            chi.setText(value * 3000 + "");
            cun.setText(value * 30000 + "");
        } else if (1 == unitIndex) {
            value = Integer.parseInt(inputText);
            content.setVisibility(View.VISIBLE);
            danWei1.setText("公顷(ha)");
            danWei2.setText("公亩(are)");
            danWei3.setText("平方米(㎡)");
            danWei4.setText("平方分米(dm²)");
            danWei5.setText("顷");
            danWei6.setText("亩");
            danWei7.setText("分");
            danWei8.setText("平方尺");
            mi.setText(value * 100 + "");
            fenmi.setText(value * 10000 + "");
            limi.setText(value * 1000000 + "");
            haomi.setText(value * 100000000 + "");
            li.setText(value * 15 + "");
            zhang.setText(value * 1500 + "");
            chi.setText(value * 15000 + "");
            cun.setText(value * 9000000 + "");
        } else if (2 == unitIndex) {
            value = Integer.parseInt(inputText);
            content.setVisibility(View.VISIBLE);
            danWei1.setText("克(g)");
            danWei2.setText("毫克(mg)");
            danWei3.setText("微克(μg)");
            danWei4.setText("克拉(ct)");
            danWei5.setText("斤");
            danWei6.setText("两");
            danWei7.setText("钱");
            danWei8.setText("分");
            mi.setText(value * 1000 + "");
            fenmi.setText(value * 1000000 + "");
            limi.setText(value * 1000000000 + "");
            haomi.setText(value * 5000 + "");
            li.setText(value * 2 + "");
            zhang.setText(value * 20 + "");
            chi.setText(value * 200 + "");
            cun.setText(value * 2000 + "");
        } else {
            // Reached only when unitIndex is outside 0 to 2, which the dialog never sets.
            showErrorTip(topBarLayout, "请入数字");
        }
    }

    /**
     * The chosen position becomes unitIndex and labels the selector. The results are hidden so
     * numbers from the old unit never appear next to the new unit's labels.
     */
    private void showUnitDialog(TextView view) {
        final String items[] = {"千米", "平方千米", "千克",};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unitIndex = which;
                view.setText(items[which]);
                content.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
