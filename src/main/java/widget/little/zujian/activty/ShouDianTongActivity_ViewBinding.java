package widget.little.zujian.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;

public class ShouDianTongActivity_ViewBinding implements Unbinder {
  /**
   * Each field takes the view with the given id. light comes from id common, so that id must stay
   * on an ImageView in the layout.
   */
  public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.light = Utils.findRequiredViewAsType(source, R.id.common, "field 'light'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
