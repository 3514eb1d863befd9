// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): EGL context holder, no GL.
package org.webrtc;

public class EglBase {
    public interface Context {}
    private final Context context = new Context() {};

    public static EglBase create() { return new EglBase(); }
    public Context getEglBaseContext() { return context; }
    public void release() {}
}
