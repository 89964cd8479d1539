// Stand-in for an ad SDK's entry point (not served): init always succeeds; its manager has no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initSuccess;

    private TTAdSdk() {
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** Marks the SDK ready and calls success() at once. */
    public static void init(Context context, String appId, InitCallback callback) {
        // Ignores appId and never calls fail, unlike the real SDK.
        initSuccess = true;
        if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
