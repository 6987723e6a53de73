/*
 * Wraps a camera2 capture callback in the project's capture-callback base type so it can go
 * wherever that base type is expected.
 */
package app.flow;

import android.hardware.camera2.CameraCaptureSession;
import camera.CaptureCallbackBase;

public final class CaptureCallbackHolder extends CaptureCallbackBase {
    public final CameraCaptureSession.CaptureCallback callback;
    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback callback) {

        this.callback = callback;
    }
}
