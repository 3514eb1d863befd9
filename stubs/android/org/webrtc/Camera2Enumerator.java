// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): one back and one front camera; a capturer emits blank NV21 frames
// (at most 5 per second) on its own thread.
package org.webrtc;

import android.content.Context;
import java.util.concurrent.*;

public class Camera2Enumerator {
    public Camera2Enumerator(Context context) {}
    /**
     * Fixed false in this stub; WebRTC checks whether the device's cameras support Camera2.
     */
    public static boolean isSupported(Context context) { return false; }
    public String[] getDeviceNames() { return new String[]{"0", "1"}; }
    public boolean isFrontFacing(String deviceName) { return "1".equals(deviceName); }
    public boolean isBackFacing(String deviceName) { return "0".equals(deviceName); }
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) { return new Capturer(); }

    static class Capturer implements CameraVideoCapturer {
        private CapturerObserver observer;
        private ScheduledExecutorService timer;
        private volatile int width, height;

        @Override public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver capturerObserver) { observer = capturerObserver; }
        @Override public synchronized void startCapture(int width, int height, int framerate) {
            this.width = width; this.height = height;
            if (timer != null) return;
            timer = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "camera-stand-in"); t.setDaemon(true); return t; });
            observer.onCapturerStarted(true);
            timer.scheduleAtFixedRate(() -> observer.onFrameCaptured(new VideoFrame(new NV21Buffer(new byte[this.width * this.height * 3 / 2], this.width, this.height, null), 90, System.nanoTime())),
                    0, 1000 / Math.max(1, Math.min(framerate, 5)), TimeUnit.MILLISECONDS);
        }
        @Override public synchronized void stopCapture() { if (timer != null) { timer.shutdownNow(); timer = null; observer.onCapturerStopped(); } }
        @Override public void changeCaptureFormat(int width, int height, int framerate) { this.width = width; this.height = height; }
        @Override public void dispose() { stopCapture(); }
        @Override public boolean isScreencast() { return false; }
        /**
         * Switches nothing and reports false, unlike WebRTC, which switches to the other camera
         * and reports whether it is the front one.
         */
        @Override public void switchCamera(CameraSwitchHandler handler) { if (handler != null) handler.onCameraSwitchDone(false); }
    }
}
