/*
 * Application subclass that stores itself in a static field when created, so any code can reach it
 * through getContext. onCreate then sets up the permission library's check mode, the LitePal
 * database, QMUI swipe-back tracking, the app's own initializer and the Umeng SDK pre-init, in
 * that order. copyToClipboard puts plain text on the system clipboard and confirms it with a
 * toast.
 */
package widget.little.zujian;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

import widget.little.zujian.ad.AdConfig;
import widget.little.zujian.util.AppInitializer;

public class App extends Application {
    private static App instance;

    /**
     * Returns null until onCreate has run; callers such as the angle screen's copy handler depend
     * on that having happened.
     */
    public static App getContext() {
        return instance;
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "复制成功~", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate runs, so that classes in secondary dex
        // files can be loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        XXPermissions.setCheckMode(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        UMConfigure.preInit(this, AdConfig.AppID, getString(R.string.channel));
    }

}
