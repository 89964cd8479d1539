// Stand-in for an ad SDK's constants (not served).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int DOWNLOAD_TYPE_NO_POPUP = 0;
    public static final int DOWNLOAD_TYPE_POPUP = 1;
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
