package widget.little.zujian.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;

public class ShouDianTongActivity_ViewBinding implements Unbinder {
  /**
   * Each field takes the view with the given id. v3 comes from id common, so that id must stay on
   * an ImageView in the layout.
   */
  public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.v3 = c.c(source, R.id.common, "field 'v3'", ImageView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }
}
