/*
 * Base tab that routes entry clicks through requestDispatch, which goes straight to the subclass's
 * dispatchClick.
 */
package widget.little.zujian.ad;

import widget.little.zujian.base.BaseFragment;

/**
 * A tab whose entries go through requestDispatch; the ad SDK has no full-screen ad to put before
 * them, so the click is dispatched at once.
 */
public abstract class AdFragment extends BaseFragment {

    protected abstract void dispatchClick();

    protected void requestDispatch() {
        dispatchClick();
    }
}
