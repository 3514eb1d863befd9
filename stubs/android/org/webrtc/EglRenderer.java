// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): only the frame listener type used for screenshots.
package org.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {
    public interface FrameListener { void onFrame(Bitmap frame); }
}
