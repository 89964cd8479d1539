/*
 * Flashlight screen: tapping the image toggles the torch of camera id "0" through CameraManager
 * and plays a slide animation on the image. torchOn chooses which branch each tap takes. init uses
 * the bound fields light, topbar and bannerView, so they must be bound before it runs, and it
 * fetches cameraManager before setting the tap listener.
 */
package widget.little.zujian.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import widget.little.zujian.R;
import widget.little.zujian.ad.AdActivity;

/**
 * 手电筒
 *
 */
public class ShouDianTongActivity extends AdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.common)
    ImageView light;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Flipped only once setTorchMode succeeds, so it stays as it was when that throws
     * CameraAccessException.
     */
    protected boolean torchOn = false;

    /**
     * Obtained in init before the tap listener is set, so the listener never sees it null.
     */
    private CameraManager cameraManager;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shoudiantong;
    }

    @Override
    protected void init() {
        initBaseView();
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!torchOn) {
                    try {
                        // true makes the set share one interpolator among its children; here the
                        // set holds a single translation.
                        AnimationSet animationSet = new AnimationSet(true);//共用properties
                        animationSet.setFillAfter(true);

                        // Slides the image up by half its own height, e.g. 100 px for a 200 px
                        // image, over 1000 ms, and fillAfter keeps it there while the torch is on.
                        TranslateAnimation tran = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, -0.5f);
                        tran.setDuration(1000);
                        animationSet.setFillAfter(true);
                        animationSet.addAnimation(tran);
                        light.startAnimation(animationSet);
                        // The animation starts before the torch call, so it plays even when
                        // setTorchMode throws and the torch stays off.
                        cameraManager.setTorchMode("0", true);
                        torchOn = true;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        AnimationSet animationSet = new AnimationSet(true);//共用properties

                        // A zero-distance move held with fillAfter replaces the raised pose, so
                        // the image returns to its original place at once and stays there for the
                        // 2000 ms.
                        TranslateAnimation tran = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f);
                        tran.setDuration(2000);
                        animationSet.setFillAfter(true);
                        animationSet.addAnimation(tran);
                        light.startAnimation(animationSet);
                        // Camera id "0" is hard-wired in both branches, so switching on and off
                        // always target the same device.
                        cameraManager.setTorchMode("0", false);
                        torchOn = false;
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Relies on the bound topbar and bannerView; the back button finishes the activity.
     */
    void initBaseView() {
        topbar.setTitle("手电筒");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        showBanners(bannerView);
    }
}
