/*
 * Wraps the TTAdSdk entry points so that start-up and ad loading reach the SDK through one place.
 */
package widget.little.zujian.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import widget.little.zujian.App;

/**
 * Starts the ad SDK and hands out its ad manager.
 */
public class AdPermissionHelper {

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Starts the SDK with AdConfig.AppID; the SDK reports the outcome to callback.
     */
    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), AdConfig.AppID, callback);
    }
}
