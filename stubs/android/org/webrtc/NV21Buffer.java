// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): NV21 camera bytes (data is public here, unlike the library).
package org.webrtc;

public class NV21Buffer implements VideoFrame.Buffer {
    public final byte[] data;
    private final int width, height;

    public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) { this.data = data; this.width = width; this.height = height; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
}
