/*
 * Protractor screen that can show a live camera preview behind the ruler, turned on and off with a
 * switch. Turning the switch on asks for the camera permission through XXPermissions. Full grant
 * starts the preview; denial or a partial grant shows a dialog offering the system permission
 * page. The CameraController is created once, on the first full grant, and released in onDestroy.
 * Views are found through the same memoizing findViewCached map as the other tool screens.
 */
package widget.little.zujian.activty;

import android.Manifest;
import android.view.TextureView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.HashMap;
import java.util.List;

import widget.little.zujian.R;
import widget.little.zujian.ViewIds;
import widget.little.zujian.ad.AdActivity;
import widget.little.zujian.camera.CameraController;

public final class CycleRulerActivity extends AdActivity {
    private HashMap<Integer, View> viewCache;
    /**
     * Null until the first full grant, and set back to null after release in onDestroy.
     */
    private CameraController cameraController;

    protected int getContentViewId() {
        return R.layout.activity_cycle_ruler;
    }

    /**
     * Sets the title, the back button that finishes the screen, the banner and the camera switch
     * listener.
     */
    protected void init() {
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topbar)).setTitle("量角器");
        ((QMUITopBarLayout) this.findViewCached(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                finish();
            }
        });
        FrameLayout bannerView = (FrameLayout) this.findViewCached(ViewIds.bannerView);
        showBanners(bannerView);
        ((SwitchCompat) this.findViewCached(ViewIds.switch_camera)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Turning the switch off only hides the preview (INVISIBLE keeps its space). The
            // controller keeps running until onDestroy.
            public final void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) {
                    requestCameraPermission();
                } else {
                    TextureView textureView = (TextureView) findViewCached(ViewIds.texture_view);
                    textureView.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * Each call makes a new callback, so the tipShown flag starts false again on every request.
     */
    private final void requestCameraPermission() {
        XXPermissions permissionRequest = XXPermissions.with(this);
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new OnPermissionCallback() {
            // Keeps the dialog to at most one showing per request, even if both callbacks fire.
            private boolean tipShown;

            public void onGranted(@Nullable List<String> permissions, boolean allGranted) {
                // A partial grant is handled like a denial.
                if (allGranted) {
                    startPreview();
                } else if (!this.tipShown) {
                    showPermissionDialog();
                    this.tipShown = true;
                }

            }

            public void onDenied(@Nullable List<String> permissions, boolean neverAskAgain) {
                if (!this.tipShown) {
                    showPermissionDialog();
                    this.tipShown = true;
                }

            }
        });
    }

    /**
     * Unchecks the switch before showing the dialog, so the switch matches the missing camera. If
     * it was checked, that also runs its listener and hides the preview. Choosing "是" dismisses
     * the dialog and opens the app's permission settings page.
     */
    private final void showPermissionDialog() {
        SwitchCompat switchCamera = (SwitchCompat) this.findViewCached(ViewIds.switch_camera);
        switchCamera.setChecked(false);
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("未授予相机权限，无法打开摄像头，是否去授权？");
        builder.addAction("否", NoopDismissListener.instance);
        builder.addAction("是", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                XXPermissions.startPermissionActivity(CycleRulerActivity.this);
            }
        });
        builder.show();
    }

    /**
     * The view is made visible on every grant. The controller is built and started only on the
     * first one; later grants reuse it as it is.
     */
    private final void startPreview() {
        TextureView textureView = (TextureView) this.findViewCached(ViewIds.texture_view);
        textureView.setVisibility(View.VISIBLE);
        if (this.cameraController == null) {
            TextureView previewView = (TextureView) this.findViewCached(ViewIds.texture_view);
            this.cameraController = new CameraController(this, previewView);
            this.cameraController.startPreview();
        }

    }

    /**
     * Static entry points that forward to the private methods of the given activity.
     */
    public static final void startPreviewFromActivity(CycleRulerActivity activity) {
        activity.startPreview();
    }

    public static final void showPermissionDialogFromActivity(CycleRulerActivity activity) {
        activity.showPermissionDialog();
    }

    public static final void requestPermissionFromActivity(CycleRulerActivity activity) {
        activity.requestCameraPermission();
    }

    /**
     * Same memoizing lookup as in AngleActivity; a null result is looked up again on the next
     * call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Releases the camera if a controller was ever created, then drops the reference.
     */
    protected void onDestroy() {
        super.onDestroy();
        CameraController helper = this.cameraController;
        if (helper != null) {
            helper.release();
        }

        this.cameraController = null;
    }
}
