// Stand-in for a UI kit's swipe-back activity manager (not served): this app has no swipe-back screens, so it only records the application.
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    private static Application application;

    private QMUISwipeBackActivityManager() {
    }

    public static void init(Application app) {
        // Only stores app; the real manager also tracks activities.
        application = app;
    }
}
