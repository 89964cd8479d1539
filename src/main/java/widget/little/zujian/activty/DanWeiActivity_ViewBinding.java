/*
 * Connects DanWeiActivity to its inflated layout. The constructor looks up every view by id,
 * stores it in the matching field of the target, and wires the start view so that its clicks call
 * target.onViewClick. The target's fields must be visible to this class, because they are assigned
 * directly. Both the lookups and the listener are set up once, when the binding is created.
 */
package widget.little.zujian.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;

/**
 * Fills the converter's fields from the given view and sends start clicks to onViewClick.
 */
public class DanWeiActivity_ViewBinding implements Unbinder {
  /**
   * Each findRequiredViewAsType finds the id under source and casts the view to the given class. A
   * missing view or a view of the wrong type raises an exception whose message uses the quoted
   * field description. The constructor ends early in that case, so later fields stay unset.
   */
  public DanWeiActivity_ViewBinding(final DanWeiActivity target, View source) {
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topBarLayout, "field 'topBarLayout'", QMUITopBarLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.mi = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mi'", TextView.class);
    target.fenmi = Utils.findRequiredViewAsType(source, R.id.fenmi, "field 'fenmi'", TextView.class);
    target.limi = Utils.findRequiredViewAsType(source, R.id.limi, "field 'limi'", TextView.class);
    target.haomi = Utils.findRequiredViewAsType(source, R.id.haomi, "field 'haomi'", TextView.class);
    target.li = Utils.findRequiredViewAsType(source, R.id.li, "field 'li'", TextView.class);
    target.zhang = Utils.findRequiredViewAsType(source, R.id.zhang, "field 'zhang'", TextView.class);
    target.chi = Utils.findRequiredViewAsType(source, R.id.chi, "field 'chi'", TextView.class);
    target.cun = Utils.findRequiredViewAsType(source, R.id.cun, "field 'cun'", TextView.class);
    target.danWei1 = Utils.findRequiredViewAsType(source, R.id.danWei1, "field 'danWei1'", TextView.class);
    target.danWei2 = Utils.findRequiredViewAsType(source, R.id.danWei2, "field 'danWei2'", TextView.class);
    target.danWei3 = Utils.findRequiredViewAsType(source, R.id.danWei3, "field 'danWei3'", TextView.class);
    target.danWei4 = Utils.findRequiredViewAsType(source, R.id.danWei4, "field 'danWei4'", TextView.class);
    target.danWei5 = Utils.findRequiredViewAsType(source, R.id.danWei5, "field 'danWei5'", TextView.class);
    target.danWei6 = Utils.findRequiredViewAsType(source, R.id.danWei6, "field 'danWei6'", TextView.class);
    target.danWei7 = Utils.findRequiredViewAsType(source, R.id.danWei7, "field 'danWei7'", TextView.class);
    target.danWei8 = Utils.findRequiredViewAsType(source, R.id.danWei8, "field 'danWei8'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // The debouncing listener ignores a second click that arrives before the first one has been
    // dispatched, so a quick double tap starts onViewClick only once.
    target.start.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  /**
   * Does nothing: the target's view fields and the start listener stay as they were after unbind.
   */
  @Override
  public void unbind() {
  }
}
