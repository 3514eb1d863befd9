// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): receiver of captured frames.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);
    void onCapturerStopped();
    void onFrameCaptured(VideoFrame frame);
}
