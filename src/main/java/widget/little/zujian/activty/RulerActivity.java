/*
 * Shows an on-screen ruler with a banner and lets a radio group switch the ruler's unit type
 * between 0 and 1, with an optional live camera preview behind it. Turning the switch on asks for
 * the camera permission through XXPermissions. A full grant shows the texture view and builds a
 * CameraController the first time, while a partial grant or a denial unchecks the switch and
 * offers the permission settings. Views come from findCachedViewById, which fills viewCache
 * lazily, and onDestroy releases the controller.
 */
package widget.little.zujian.activty;

import android.Manifest;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.HashMap;
import java.util.List;

import widget.little.zujian.R;
import widget.little.zujian.ViewIds;
import widget.little.zujian.ad.AdActivity;
import widget.little.zujian.camera.CameraController;
import widget.little.zujian.view.ruler.RulerView;

public final class RulerActivity extends AdActivity{

    /**
     * Built on the first full camera grant and kept for the life of the activity; it stays null
     * until then and is released and cleared in onDestroy.
     */
    private CameraController cameraController;
    /**
     * Maps view ids to the views found by findCachedViewById; it is created on the first lookup,
     * so it is null before init makes its first call.
     */
    private HashMap<Integer, View> viewCache;
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_ruler;
    }

    @Override
    protected void init() {

        ((QMUITopBarLayout) findCachedViewById(ViewIds.topbar)).setTitle("直尺");

        ((QMUITopBarLayout) findCachedViewById(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(v -> finish());

        showBanners((FrameLayout) findCachedViewById(ViewIds.bannerView));

        ((RadioGroup) findCachedViewById(ViewIds.radio_group)).setOnCheckedChangeListener((group, checkedId) -> {
            // Unit type 0 belongs to rb_ruler1, and any other checked id selects type 1, including
            // -1 when the group is cleared.
            if (checkedId == R.id.rb_ruler1) {
                ((RulerView) findCachedViewById(ViewIds.ruler_view)).setUnitType(0);
            } else {
                ((RulerView) findCachedViewById(ViewIds.ruler_view)).setUnitType(1);
            }
        });

        ((SwitchCompat) findCachedViewById(ViewIds.switch_camera)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Switching on does not show the preview directly: the texture view appears only after
            // the callback reports a full grant. Switching off hides the view but does not release
            // cameraController.
            if (isChecked) {
                requestCameraPermission();
            } else {
                ((TextureView) findCachedViewById(ViewIds.texture_view)).setVisibility(View.INVISIBLE);
            }
        });
    }

    private void requestCameraPermission() {
        XXPermissions permissionRequest = XXPermissions.with(this);
        permissionRequest.permission(Manifest.permission.CAMERA);
        permissionRequest.request(new OnPermissionCallback() {

            // Belongs to this one callback, so each call to requestCameraPermission can show the
            // dialog once more.
            private boolean denyShown;

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // All granted starts the preview. Otherwise the dialog is shown once.
                if (all) {
                    startCameraPreview();
                } else if (!denyShown) {
                    showPermissionDialog();
                    denyShown = true;
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                if (!denyShown) {
                    showPermissionDialog();
                    denyShown = true;
                }
            }
        });
    }

    /**
     * Unchecking the switch keeps it in step with the missing permission, and the switch listener
     * then takes its off branch and hides the texture view.
     */
    private void showPermissionDialog() {
        ((SwitchCompat) findCachedViewById(ViewIds.switch_camera)).setChecked(false);
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("未授予相机权限，无法打开摄像头，是否去授权？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            // Opens the permission settings through XXPermissions; the switch stays off, so the
            // user must turn it on again to retry.
            XXPermissions.startPermissionActivity(this);
        });
        builder.show();
    }

    private void startCameraPreview() {
        //预览
        ((TextureView) findCachedViewById(ViewIds.texture_view)).setVisibility(View.VISIBLE);
        // A later grant reuses the existing controller and only shows the view again, so
        // startPreview runs at most once per activity.
        if (cameraController == null) {
            cameraController = new CameraController(this, (TextureView) findCachedViewById(ViewIds.texture_view));
            cameraController.startPreview();
        }
    }

    // Looks up views by id once and keeps them for later calls
    public View findCachedViewById(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(viewId);
        // A missing id caches null, which get cannot tell apart from an absent key, so that id is
        // searched again on each call.
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers runs where the camera permission was never fully granted and no
        // controller was built.
        if (cameraController != null) {
            cameraController.release();
        }
        cameraController = null;
    }
}
