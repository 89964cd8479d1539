/*
 * Binds the pager, tab segment and banner container of MainActivity from the given root view by
 * resource id. findRequiredViewAsType fails with the quoted field description if a view is missing
 * or has the wrong type.
 */
package widget.little.zujian;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    target.tabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabSegment'", QMUITabSegment.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * Does nothing, so the bound fields keep their view references.
   */
  @Override
  public void unbind() {
  }
}
