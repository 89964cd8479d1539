/*
 * One shared manager loads express banner ads into containers for whichever activity was attached
 * last. AdActivity.showBanners calls attach and then load for each container. Each successful load
 * shows the first ad, renders it, and, while enabled, schedules another load of the same container
 * 30 s later. An error hides the container. Because the refresh calls load again, the checks at
 * its top decide when the cycle stops.
 */
package widget.little.zujian.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads banner ads for the screen it is attached to.
 */
public class BannerAdManager {
    /**
     * A single instance is shared by every screen, so attach replaces the previously attached
     * activity.
     */
    private static final BannerAdManager instance = new BannerAdManager();
    private static final float BANNER_HEIGHT_DP = 60;
    private static final long REFRESH_MILLIS = 30000;
    private Activity activity;
    /**
     * Whether a shown banner is replaced by a new one every REFRESH_MILLIS.
     */
    private boolean enabled = true;

    public static BannerAdManager getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Shows a banner in the container, or hides the container when there is none to show.
     */
    public void load(final ViewGroup container) {
        // This check runs again on every refresh. When the activity finishes or adClosed is set,
        // the next scheduled load returns and the cycle ends.
        if (AdConfig.adClosed || activity == null || activity.isFinishing()) {
            return;
        }
        // The ad is requested as wide as the screen in dp and 60 dp tall. Example: 1080 px at
        // density 3 asks for 360 × 60.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidthDp(activity), BANNER_HEIGHT_DP)
                .build();
        // A new loader is created for every load, using the activity attached at that moment.
        TTAdNative adNative = AdPermissionHelper.getAdManager().createAdNative(activity);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load empties and hides the container and schedules nothing, so a
                // failure ends that container's refresh cycle.
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty answer leaves the container as it was and also schedules no further
                // refresh.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                container.removeAllViews();
                container.addView(ad.getExpressAdView());
                container.setVisibility(View.VISIBLE);
                ad.render();
                if (enabled) {
                    // The delayed load runs on the container's thread. It uses whichever activity
                    // is attached when it fires, which can be another screen by then.
                    container.postDelayed(() -> load(container), REFRESH_MILLIS);
                }
            }
        });
    }
}
