/*
 * Binds TestRulerActivity's bannerView, sv and topBar from the ids bannerView, sv and topbar under
 * source. Each lookup is required and cast to the field's type, so sv must be a ScaleView in the
 * layout. unbind clears nothing.
 */
package widget.little.zujian.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.view.ScaleView;

public class TestRulerActivity_ViewBinding implements Unbinder {
  public TestRulerActivity_ViewBinding(TestRulerActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScaleView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
