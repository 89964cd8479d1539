/*
 * Base screen that shows banner ads and short tips. A subclass calls showBanners with its ad
 * containers, usually from init. The two tip methods show a QMUI tip dialog with an info or fail
 * icon, which closes itself after TIP_MILLIS.
 */
package widget.little.zujian.ad;

import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import widget.little.zujian.base.BaseActivity;

/**
 * A screen with banner containers and short tips.
 */
public abstract class AdActivity extends BaseActivity {
    private static final int TIP_MILLIS = 1500;

    /**
     * Loads a banner into each container; nothing when ads are closed.
     */
    protected void showBanners(ViewGroup... containers) {
        // AdConfig.adClosed is read on every call, so once it is set, screens created afterwards
        // load no banners.
        if (AdConfig.adClosed) {
            return;
        }
        BannerAdManager bannerManager = BannerAdManager.getInstance();
        // The shared manager is pointed at this screen before loading, because load checks and
        // uses whichever activity was attached last.
        bannerManager.attach(this);
        for (ViewGroup container : containers) {
            bannerManager.load(container);
        }
    }

    protected void showNormalTip(View anchor, String text) {
        showTip(anchor, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    protected void showErrorTip(View anchor, String text) {
        showTip(anchor, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    /**
     * The tip closes itself after a moment, posted on the anchor so it goes with the screen.
     */
    private void showTip(View anchor, int iconType, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(text).create();
        tip.show();
        // Each tip has its own delayed dismiss. Two tips shown in quick succession each close 1.5
        // s after their own start.
        anchor.postDelayed(tip::dismiss, TIP_MILLIS);
    }
}
