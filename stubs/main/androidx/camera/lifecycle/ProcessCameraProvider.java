// Stand-in for CameraX's camera provider (needs camera hardware): binds nothing; its camera keeps the zoom and exposure it is given and reports focus at once.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.impl.CameraConfig;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /**
     * The last values handed to the bound camera's control.
     */
    public float linearZoom;
    public int exposureCompensationIndex;
    public CameraSelector boundSelector;

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public void unbindAll() {
        boundSelector = null;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, Object... useCases) {
        boundSelector = cameraSelector;
        CameraControl control = new CameraControl() {
            public ListenableFuture<Void> enableTorch(boolean torch) { return Futures.immediateFuture(null); }
            public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
                return Futures.immediateFuture(FocusMeteringResult.create(true));
            }
            public ListenableFuture<Void> cancelFocusAndMetering() { return Futures.immediateFuture(null); }
            // The ratio is dropped and linearZoom is left unchanged, whereas CameraX zooms the
            // camera.
            public ListenableFuture<Void> setZoomRatio(float ratio) { return Futures.immediateFuture(null); }
            public ListenableFuture<Void> setLinearZoom(float zoom) { linearZoom = zoom; return Futures.immediateFuture(null); }
            public ListenableFuture<Integer> setExposureCompensationIndex(int index) {
                exposureCompensationIndex = index;
                return Futures.immediateFuture(index);
            }
        };
        return new Camera() {
            public CameraControl getCameraControl() { return control; }
            // Null here, whereas a bound CameraX camera always has its CameraInfo, so reading zoom
            // or exposure state through it throws.
            public CameraInfo getCameraInfo() { return null; }
            public CameraConfig getExtendedConfig() { return null; }
        };
    }
}
