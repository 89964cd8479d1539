/*
 * Converts an amount between currencies. init loads the parallel name and rate arrays from
 * resources and wires the currency chooser and the start button. convert reads the amount, turns
 * it into each other currency via the 1 CNY base, and lists the results. showCurrencyDialog
 * changes fromIndex, which the next convert uses as the source currency.
 */
package widget.little.zujian.activty;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.Locale;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;

/**
 * 汇率换算: an amount in the chosen currency is converted to each of the others, from the rate
 * table in rates.xml (units of each currency per 1 CNY).
 */
public class HuiLvActivity extends AdActivity {
    private QMUITopBarLayout topBar;
    private EditText input;
    private TextView tvCurrency;
    private TextView tvResult;
    /**
     * names[i] and rates[i] describe the same currency. convert indexes rates with every index of
     * names, so both arrays must be the same length.
     */
    private String[] names;
    private String[] rates;
    /**
     * Index into names and rates of the currency the amount is in. It starts at 0, 人民币.
     */
    private int fromIndex;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_huilv;
    }

    @Override
    protected void init() {
        topBar = findViewById(R.id.topbar);
        input = findViewById(R.id.input);
        tvCurrency = findViewById(R.id.tv_currency);
        tvResult = findViewById(R.id.tv_result);
        names = getResources().getStringArray(R.array.currency_names);
        rates = getResources().getStringArray(R.array.currency_rates);
        topBar.setTitle("汇率换算");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvCurrency.setText(names[fromIndex]);
        tvCurrency.setOnClickListener(v -> showCurrencyDialog());
        findViewById(R.id.start).setOnClickListener(v -> convert());
        showBanners((FrameLayout) findViewById(R.id.bannerView));
    }

    /**
     * One line per other currency, e.g. 100 人民币 gives "美元(USD)  14.00". Input that is not a
     * number (empty, or a lone ".") shows a tip and clears the results.
     */
    private void convert() {
        // The amount is parsed on every press, so edits take effect without any other action.
        double amount;
        try {
            // parseDouble also accepts forms such as "1e3" and a leading sign, and those are
            // converted like any other number.
            amount = Double.parseDouble(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            tvResult.setText("");
            showErrorTip(topBar, "请输入数字");
            return;
        }
        // Rates are kept as strings and parsed each time they are used.
        double from = Double.parseDouble(rates[fromIndex]);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (i == fromIndex) {
                continue;
            }
            if (result.length() > 0) {
                result.append('\n');
            }
            // The amount is first divided by the source rate to get CNY, then multiplied by the
            // target rate. Example: with a source rate of 0.14 and a target rate of 1, an amount
            // of 14 gives 14 / 0.14 × 1 = 100.
            double value = amount / from * Double.parseDouble(rates[i]);
            // Locale.US keeps '.' as the decimal point whatever the device language is. %.2f
            // rounds the value to two places.
            result.append(String.format(Locale.US, "%s  %.2f", names[i], value));
        }
        tvResult.setText(result);
    }

    /**
     * `which` indexes names directly. A new choice clears the old results until the next
     * conversion.
     */
    private void showCurrencyDialog() {
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.addItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The menu lists names in their array order, so which is a valid index into both
                // names and rates.
                fromIndex = which;
                tvCurrency.setText(names[which]);
                tvResult.setText("");
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
