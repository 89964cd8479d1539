/*
 * Base tab whose onCreateView inflates the subclass's layout, binds its ButterKnife fields, and
 * then calls initTopBar.
 */
package widget.little.zujian.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds its views and sets up the top bar.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutId();

    protected abstract void initTopBar();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initTopBar so that the bound fields are already set when the top
        // bar is set up.
        ButterKnife.bind(this, view);
        initTopBar();
        return view;
    }
}
