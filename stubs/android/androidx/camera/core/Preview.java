// Stands in for CameraX (androidx.camera, not served here), as far as zxing-lite 2.1.1 calls it.
// The camera is a device: nothing opens a camera or draws a preview.
package androidx.camera.core;

public final class Preview extends UseCase {
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
