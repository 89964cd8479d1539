/*
 * Reads the display size from a context's resources, in pixels or converted to dp. BannerAdManager
 * uses the dp width to size its ad requests.
 */
package widget.little.zujian.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad requests.
 */
public class ScreenUtils {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidthPx(context));
    }

    /**
     * Dividing by the display density converts pixels to dp. Example: 1080 px at density 2.75 is
     * about 392.7 dp.
     */
    public static float pxToDp(Context context, float px) {
        return px / metrics(context).density;
    }
}
