// Stands in for CameraX (androidx.camera, not served here), as far as zxing-lite 2.1.1 calls it.
// The camera is a device: nothing opens a camera or draws a preview.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();

    float getMaxZoomRatio();

    float getMinZoomRatio();

    float getLinearZoom();
}
