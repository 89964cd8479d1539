package widget.little.zujian.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;

/**
 * Fills topBar and version from the source view. unbind leaves both set.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.version = c.c(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
