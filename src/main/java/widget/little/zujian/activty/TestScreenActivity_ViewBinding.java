/*
 * Binds TestScreenActivity's bannerView and ll as FrameLayout and LinearLayout. ll is the surface
 * whose background the screen test recolors and whose tap closes the screen.
 */
package widget.little.zujian.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import widget.little.zujian.R;

public class TestScreenActivity_ViewBinding implements Unbinder {
  public TestScreenActivity_ViewBinding(TestScreenActivity target, View source) {
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
