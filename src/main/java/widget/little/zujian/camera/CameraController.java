/*
 * Runs a camera2 preview into a TextureView. startPreview waits for the view's surface if needed,
 * then openCamera picks the back camera and opens it asynchronously. onOpened stores the device
 * and calls createSession, which starts a repeating preview request on the surface. release can
 * come at any point in this chain. The released flag and the null checks in the callbacks close
 * whatever opens after it. All callbacks run on the calling thread's looper, because no handler is
 * given.
 */
package widget.little.zujian.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.util.Collections;

/**
 * Shows the back camera's preview in a TextureView (camera2). Failures are logged and leave the
 * view empty; nothing is thrown to the caller.
 */
public class CameraController {
    private static final String TAG = "CameraController";

    private final Activity activity;
    private final TextureView textureView;
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    /**
     * This flag is only ever set to true. After release, this controller never opens the camera
     * again, so a new preview needs a new controller.
     */
    private boolean released;

    public CameraController(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    /**
     * Opens the camera now if the view's surface is ready, otherwise as soon as it is.
     */
    public void startPreview() {
        // When the surface already exists, no listener is set and the camera opens at once.
        if (textureView.isAvailable()) {
            openCamera();
            return;
        }
        // Setting this listener replaces any listener the view had before.
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                openCamera();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Closes the session and the camera. A camera that opens after this is closed at once.
     */
    public void release() {
        // The flag is set first, so an onOpened that has not run yet sees it and closes its
        // camera.
        released = true;
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }

    private void openCamera() {
        if (released) {
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = findBackCamera(manager);
            if (cameraId == null) {
                Log.e(TAG, "no camera");
                return;
            }
            // With a null handler, these callbacks come on the looper of the thread that called
            // openCamera.
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    // The camera may finish opening after release has run. In that case it is
                    // closed here and never stored.
                    if (released) {
                        camera.close();
                        return;
                    }
                    cameraDevice = camera;
                    createSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // A disconnected camera is dropped. A later onConfigured then sees null and
                    // closes its session.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    Log.e(TAG, "camera error " + error);
                    camera.close();
                    cameraDevice = null;
                }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "cannot open camera", e);
        }
    }

    /**
     * The first back-facing camera, else the first camera, else null.
     */
    private String findBackCamera(CameraManager manager) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        for (String id : ids) {
            // LENS_FACING may be absent, hence the null check before the Integer is unboxed.
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
        }
        // Example: on a device whose only camera faces the front, that camera is used. With no
        // cameras at all, null is returned and openCamera logs "no camera".
        return ids.length > 0 ? ids[0] : null;
    }

    private void createSession() {
        // The surface wraps the TextureView's texture. The same surface must be both the request
        // target and the session's output, or the request is rejected.
        Surface surface = new Surface(textureView.getSurfaceTexture());
        try {
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    // cameraDevice is null here if the camera was released or disconnected while
                    // the session was being configured.
                    if (cameraDevice == null) {
                        captureSession.close();
                        return;
                    }
                    session = captureSession;
                    try {
                        // The repeating request keeps sending preview frames to the surface until
                        // the session is closed. No capture callbacks are needed.
                        session.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.e(TAG, "cannot start preview", e);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                    Log.e(TAG, "preview session failed");
                }
            }, null);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "cannot create preview session", e);
        }
    }
}
