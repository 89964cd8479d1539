package widget.little.zujian.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import widget.little.zujian.R;

public class TestScreenActivity_ViewBinding implements Unbinder {
  /**
   * ll must be a LinearLayout with id ll, since its background is recolored by the timer.
   */
  public TestScreenActivity_ViewBinding(TestScreenActivity target, View source) {
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.ll = c.c(source, R.id.ll, "field 'll'", LinearLayout.class);
  }
}
