// Stands in for CameraX (androidx.camera, not served here), as far as zxing-lite 2.1.1 calls it.
// The camera is a device: nothing opens a camera or draws a preview. The provider is ready at
// once; it keeps the use cases bound to it, and the camera it gives answers plainly (zoom 1,
// torch off, no flash unit).
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    /**
     * CameraX's ProcessCameraProvider has no such public field; tests read it to reach the bound
     * ImageAnalysis.
     */
    public final List<UseCase> useCases = new ArrayList<>();

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return new Done<>(INSTANCE);
    }

    /**
     * Owner and selector are ignored, so bound cases stay listed until unbindAll, across screens.
     * CameraX instead opens the selected camera and unbinds a lifecycle's use cases when the owner
     * is destroyed.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... cases) {
        useCases.addAll(Arrays.asList(cases));
        return new Camera() {
            final CameraControl control = new CameraControl() {
                public ListenableFuture<Void> enableTorch(boolean torch) { return new Done<>(null); }
                public ListenableFuture<Void> setZoomRatio(float ratio) { return new Done<>(null); }
                public ListenableFuture<Void> setLinearZoom(float linearZoom) { return new Done<>(null); }
                public ListenableFuture<Void> startFocusAndMetering(FocusMeteringAction action) { return new Done<>(null); }
            };
            final CameraInfo info = new CameraInfo() {
                public LiveData<ZoomState> getZoomState() {
                    return new MutableLiveData<>(new ZoomState() {
                        public float getZoomRatio() { return 1f; }
                        public float getMaxZoomRatio() { return 1f; }
                        public float getMinZoomRatio() { return 1f; }
                        public float getLinearZoom() { return 0f; }
                    });
                }
                public LiveData<Integer> getTorchState() { return new MutableLiveData<>(0); }
                public boolean hasFlashUnit() { return false; }
            };

            public CameraControl getCameraControl() { return control; }

            public CameraInfo getCameraInfo() { return info; }
        };
    }

    public void unbindAll() {
        useCases.clear();
    }

    /** A future that is complete from the start. */
    private static final class Done<T> implements ListenableFuture<T> {
        private final T value;

        Done(T value) { this.value = value; }

        public void addListener(Runnable listener, Executor executor) { executor.execute(listener); }
        public boolean cancel(boolean mayInterruptIfRunning) { return false; }
        public boolean isCancelled() { return false; }
        public boolean isDone() { return true; }
        public T get() { return value; }
        public T get(long timeout, TimeUnit unit) { return value; }
    }
}
