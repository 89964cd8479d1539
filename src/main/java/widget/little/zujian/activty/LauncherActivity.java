/*
 * Runs the launch screen: it fetches ad settings from a config endpoint, writes them into
 * AdConfig's static fields, then either shows a full-screen splash ad or goes straight to
 * MainActivity. init picks one of two config requests. Both retry on error through the shared
 * retryCount and end in showMain, which waits one second and calls startAdFlow. startAdFlow sets
 * up analytics and the ad SDK only when ads are not switched off, and loadSplashAd places the
 * returned ad view in mSplashContainer. Ad load errors, timeouts, skips, countdown end, SDK init
 * failure and switched-off ads all lead to goToMainActivity, which also finishes this screen.
 */
package widget.little.zujian.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.ObservableLife;
import com.rxjava.rxlife.RxLife;
import com.uc.crashsdk.export.CrashApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import widget.little.zujian.MainActivity;
import widget.little.zujian.R;
import widget.little.zujian.ad.AdConfig;
import widget.little.zujian.ad.AdPermissionHelper;
import widget.little.zujian.ad.ScreenUtils;
import widget.little.zujian.base.BaseActivity;
import widget.little.zujian.entity.AdConfigModel;

/**
 * 启动界面
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Ad loader created fresh on each loadSplashAd call from the SDK's ad manager; it is only used
     * inside that method.
     */
    private TTAdNative ttAdNative;
    //开屏广告容器
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    //配置请求失败后的重试计数
    private int retryCount = 1;
    /**
     * When true, loadSplashAd requests an ad 4/5 of the screen height instead of full height.
     */
    private boolean shrinkAdSize = false;

    /**
     * 跳转到首页
     */
    private void goToMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
        // Finishing removes the launcher from the back stack, so pressing back in MainActivity
        // does not return to the splash screen.
        finish();
    }

    /**
     * 从云接口读取广告配置
     */
    private void initAdConfig() {
        // Sends the key from AdConfig.getConfigKey() as a form field; the response is parsed into
        // AdConfigModel.
        RxHttpFormParam apiPostRequest = RxHttp.postForm("api/queryConfigByKey");
        apiPostRequest.add("key", AdConfig.getConfigKey());
        // RxLife.toMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle, so UI and AdConfig updates below run on the UI thread.
        ObservableLife<AdConfigModel> configModelObservableLife = apiPostRequest
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(LauncherActivity.this));
        configModelObservableLife.subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                // retryCount starts at 1: the first error raises it to 2 and retries, the second
                // to 3 and retries, the third finds 3 > 2 and gives up. That is three requests in
                // total before moving on with whatever AdConfig already holds.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    initAdConfig();
                }
            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // Only a 200 code with a non-null obj map reads the detailed settings; otherwise
                // ads are off only when closeAd is 1.
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> objMap = adConfigModel.getObj();
                    if (objMap != null) {
                        String status = objMap.get("status");
                        // Ads are off when status is "0" and this build's channel entry is "1.5".
                        // Otherwise, closeAd of -1 defers to the channel entry alone. Any other
                        // closeAd value decides directly for the two channel names listed, and all
                        // other channels still use the channel entry. Example: closeAd 1 with a
                        // channel outside the two gives adClosed true only if its entry is "1.5".
                        if ("0".equals(status) && "1.5".equalsIgnoreCase(objMap.get(getString(R.string.channel)))) {
                            AdConfig.adClosed = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (adConfigModel.getCloseAd() == -1) {
                                AdConfig.adClosed = "1.5".equalsIgnoreCase(objMap.get(getString(R.string.channel)));
                            } else {
                                AdConfig.adClosed = "huawei".equals(channel) || "vivo".equals(channel) ?
                                        adConfigModel.getCloseAd() == 1 : "1.5".equalsIgnoreCase(objMap.get(getString(R.string.channel)));
                            }
                        }
                        // The intervals follow vacation: 0 gives 10/8, 1 gives 3/3, 2 gives 1/1.
                        // Any other value keeps the previous intervals. A status of "0" forces
                        // vacation 0 whatever the server sent.
                        AdConfig.vacation = adConfigModel.getVacation();
                        if ("0".equals(status)) {
                            AdConfig.vacation = 0;
                            AdConfig.firstAdInterval = 10;
                            AdConfig.secondAdInterval = 8;
                        } else {
                            if (AdConfig.vacation == 0) {
                                AdConfig.firstAdInterval = 10;
                                AdConfig.secondAdInterval = 8;
                            } else if (AdConfig.vacation == 1) {
                                AdConfig.firstAdInterval = 3;
                                AdConfig.secondAdInterval = 3;
                            } else if (AdConfig.vacation == 2) {
                                AdConfig.firstAdInterval = 1;
                                AdConfig.secondAdInterval = 1;
                            }
                        }
                        // A numeric string here replaces the first interval picked above. A
                        // non-numeric value only logs a stack trace and keeps the earlier value.
                        String meizu = objMap.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.firstAdInterval = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Same override rule for the second interval.
                        String baidu = objMap.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.secondAdInterval = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // Applied last, so "1" or "2" here overwrites both the vacation level and
                        // the two numeric overrides. Example: a first override of "5" with this
                        // key at "2" still ends at 1/1.
                        String wandoujia = objMap.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AdConfig.vacation = 1;
                            AdConfig.firstAdInterval = 3;
                            AdConfig.secondAdInterval = 3;
                        } else if ("2".equals(wandoujia)) {
                            AdConfig.vacation = 2;
                            AdConfig.firstAdInterval = 1;
                            AdConfig.secondAdInterval = 1;
                        }
                    } else {
                        AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                }
                // Runs after every response that reaches onNext, whichever branch set the flags,
                // so the flow always moves on once a response arrives.
                showMain();
            }
        });
    }

    /**
     * 初始化友盟统计
     */
    private void initUmeng() {
        // Uses the build's channel string as the analytics channel and passes an empty string as
        // the last argument. Pages are then collected automatically.
        UMConfigure.init(LauncherActivity.this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        Bundle bundle = new Bundle();
        bundle.putBoolean("mCallNativeDefaultHandler", true);
        // Passes a bundle with mCallNativeDefaultHandler set to true to the crash library's custom
        // info.
        CrashApi.getInstance().updateCustomInfo(bundle);
    }

    /**
     * 通过配置情况判断是否开启广告
     */
    private void startAdFlow() {
        // Analytics and the ad SDK are only set up when ads are on. With ads off the app goes
        // straight to the main screen.
        if (!AdConfig.adClosed) {
            //初始化穿山甲和友盟sdk
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // If the SDK was already initialized earlier in this process, the ad is loaded at once
            // without waiting for another init callback.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdPermissionHelper.initSdk(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK init switches ads off in AdConfig for the rest of the
                        // process, not just for the splash.
                        AdConfig.adClosed = true;
                        goToMainActivity();
                    }
                });
            }
        } else {
            goToMainActivity();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Express ads take their size in dp and image ads in pixels, so the screen height is read
        // in pixels and converted once for the dp value.
        float expressW = ScreenUtils.getScreenWidthDp(LauncherActivity.this);
        int imageW = ScreenUtils.getScreenWidthPx(LauncherActivity.this);
        int imageH = ScreenUtils.getScreenHeightPx(LauncherActivity.this);
        float expressH = ScreenUtils.pxToDp(LauncherActivity.this, imageH);
        if (shrinkAdSize) {
            // Example: a 2000 px tall screen asks for 1600 px, and the dp height shrinks by the
            // same 4/5 factor.
            expressH = expressH * 4 / 5f;
            imageH = (int) (imageH * 4 / 5f);
        }
        //创建开屏广告请求参数AdSlot
        ttAdNative = AdPermissionHelper.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressW, expressH)
                .setImageAcceptedSize(imageW, imageH)
                .setDownloadType(AdConfig.vacation == 0 ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", String.valueOf(s));
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is only attached while the container is bound and the activity is not
                // finishing. Otherwise the app moves on to the main screen.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first ensures the container holds a single splash view if an ad
                    // arrives more than once.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With ads marked closed, the splash is still shown but both the container and
                    // the ad view are made non-clickable and disabled.
                    if (AdConfig.adClosed) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // A download listener is attached only to ads whose interaction type is an app
                // download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                // Called when no ad arrives within the 3000 ms passed as the last argument to
                // loadSplashAd.
                goToMainActivity();
            }
        }, 3000);
    }

    /**
     * 查询广告配置信息
     */
    private void queryAdMethod() {
        // Same request flow as initAdConfig, but with a fixed literal key. It shares retryCount,
        // so retries already used by one count toward the other.
        RxHttpFormParam apiPostRequest = RxHttp.postForm("api/queryConfigByKey");
        apiPostRequest.add("key", "widget.little.zujian");
        ObservableLife<AdConfigModel> configModelObservableLife = apiPostRequest
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(LauncherActivity.this));
        configModelObservableLife.subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    queryAdMethod();
                }
            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> objMap = adConfigModel.getObj();
                    if (objMap != null) {
                        // Stores the app name and five per-value strings from the map in AdConfig
                        // before the ad switches are decided.
                        AdConfig.setAppName(objMap.get("appName"));
                        AdConfig.setHuaweiValue(objMap.get("huawei"));
                        AdConfig.setVivoValue(objMap.get("vivo"));
                        AdConfig.setXiaomiValue(objMap.get("xiaomi"));
                        AdConfig.setOppoValue(objMap.get("oppo"));
                        AdConfig.setThreeValue(objMap.get("three"));
                        String channel = getString(R.string.channel);
                        // The ternary sees the && condition first: closeAd decides only when it is
                        // not -1 and the channel is one of the two listed. Every other case uses
                        // the "1.5" channel entry. Example: closeAd -1 on a listed channel still
                        // falls back to the entry.
                        AdConfig.adClosed = adConfigModel.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel)) ?
                                adConfigModel.getCloseAd() == 1 : "1.5".equalsIgnoreCase(objMap.get(getString(R.string.channel)));
                        AdConfig.vacation = adConfigModel.getVacation();
                        String status = objMap.get("status");
                        if ("0".equals(status)) {
                            AdConfig.vacation = 0;
                            AdConfig.firstAdInterval = 10;
                            AdConfig.secondAdInterval = 8;
                        } else {
                            if (AdConfig.vacation == 0) {
                                AdConfig.firstAdInterval = 10;
                                AdConfig.secondAdInterval = 8;
                            } else if (AdConfig.vacation == 1) {
                                // Unlike initAdConfig, vacation level 1 gives a first interval of
                                // 4 here, not 3. The wandoujia override below still sets 3/3.
                                AdConfig.firstAdInterval = 4;
                                AdConfig.secondAdInterval = 3;
                            } else if (AdConfig.vacation == 2) {
                                AdConfig.firstAdInterval = 1;
                                AdConfig.secondAdInterval = 1;
                            }
                        }
                        String meizu = objMap.get("meizu");
                        if (!TextUtils.isEmpty(meizu)) {
                            try {
                                AdConfig.firstAdInterval = Integer.parseInt(meizu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baidu = objMap.get("baidu");
                        if (!TextUtils.isEmpty(baidu)) {
                            try {
                                AdConfig.secondAdInterval = Integer.parseInt(baidu);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String wandoujia = objMap.get("wandoujia");
                        if ("1".equals(wandoujia)) {
                            AdConfig.vacation = 1;
                            AdConfig.firstAdInterval = 3;
                            AdConfig.secondAdInterval = 3;
                        } else if ("2".equals(wandoujia)) {
                            AdConfig.vacation = 2;
                            AdConfig.firstAdInterval = 1;
                            AdConfig.secondAdInterval = 1;
                        }
                    } else {
                        AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                }
                showMain();
            }
        });
    }

    private void showMain() {
        // With no splash code id there is nothing to load, so ads are marked closed and
        // startAdFlow goes straight to the main screen.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        // startAdFlow is delayed by one second on the main-thread handler, so the launch screen
        // stays up at least that long after the config settles.
        new Handler().postDelayed(() -> {
            startAdFlow();
        }, 1000);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested and the full-screen flag set before super.onCreate, ahead
        // of any content the base class sets up.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // When an existing instance is brought to the front of its task, it closes at once instead
        // of running the config and ad flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets both ad counters on every fresh launch.
        AdConfig.firstAdCount = 0;
        AdConfig.secondAdCount = 0;
        // The configured-key request is used only when the key is not "1" and a splash code id
        // exists. Otherwise the fixed-key request runs.
        if (!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            initAdConfig();
        } else {
            queryAdMethod();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the ad view from the container before the activity is destroyed.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition whenever this screen closes.
        overridePendingTransition(0, 0);
    }

}
