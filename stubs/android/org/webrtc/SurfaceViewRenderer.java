// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): a SurfaceView that takes frames without drawing them: it reports the
// first frame and resolution changes (on the main thread) and gives frame listeners a blank bitmap of the frame size
// (a listener added after a frame gets one at once).
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceView;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink, RendererCommon.RendererEvents {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EglRenderer.FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private RendererCommon.RendererEvents events;
    private volatile int width, height, rotation = -1;
    private boolean initialized;

    public SurfaceViewRenderer(Context context) { super(context); }
    public SurfaceViewRenderer(Context context, AttributeSet attrs) { super(context, attrs); }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) { events = rendererEvents; initialized = true; }
    public void release() { initialized = false; frameListeners.clear(); }
    public void setMirror(boolean mirror) {}
    public void setFpsReduction(float fps) {}
    public void disableFpsReduction() {}
    public void pauseVideo() {}
    public void setScalingType(RendererCommon.ScalingType scalingType) {}
    public void setScalingType(RendererCommon.ScalingType matchOrientation, RendererCommon.ScalingType mismatchOrientation) {}
    public void setEnableHardwareScaler(boolean enabled) {}
    public void clearImage() {}
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.add(listener);
        int w = width, h = height;
        if (w > 0) main.post(() -> { if (frameListeners.contains(listener)) listener.onFrame(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)); });
    }
    public void removeFrameListener(EglRenderer.FrameListener listener) { frameListeners.remove(listener); }

    @Override
    public void onFrame(VideoFrame frame) {
        if (!initialized) return;
        int w = frame.getRotatedWidth(), h = frame.getRotatedHeight(), r = frame.getRotation();
        boolean first = rotation < 0, changed = w != width || h != height || r != rotation;
        width = w; height = h; rotation = r;
        main.post(() -> {
            if (first) onFirstFrameRendered();
            if (changed) onFrameResolutionChanged(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), r);
            for (EglRenderer.FrameListener l : frameListeners) l.onFrame(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        });
    }

    @Override public void onFirstFrameRendered() { if (events != null) events.onFirstFrameRendered(); }
    @Override public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) { if (events != null) events.onFrameResolutionChanged(videoWidth, videoHeight, rotation); }
}
