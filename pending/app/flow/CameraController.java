/*
 * Declares the calls a camera controller receives: session configured or closed, torch and
 * autofocus toggles, and per-request capture processing returning a boolean.
 */
package app.flow;

import camera.CameraModeState;
import camera.CaptureRequest2;
import camera.SessionConfig;

public interface CameraController {
    void onSessionConfigured(SessionConfig sessionConfig);

    void onSessionClosed();

    void setTorch(boolean enabled);

    void setAutoFocus(boolean enabled);

    boolean processCapture(CaptureRequest2 request, CameraModeState modeState);
}
