// Stand-in for an ad SDK's manager (not served): its loaders answer every load with an error, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {
    /** The error code for "no ad to fill the slot". */
    private static final int NO_AD = 20001;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
                // Every splash load fails in this stub; the real SDK requests an ad and may
                // instead call onSplashAdLoad or onTimeout.
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }

            @Override
            public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> listener.onError(NO_AD, "no ad"));
            }
        };
    }

    /** Does nothing: the stand-in needs no permission. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
