// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): capture thread helper (no texture).
package org.webrtc;

public class SurfaceTextureHelper {
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) { return new SurfaceTextureHelper(); }
    public void dispose() {}
}
