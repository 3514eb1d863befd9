// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): a frame with its size, rotation and buffer (NV21 or planar I420).
package org.webrtc;

import java.nio.ByteBuffer;

public class VideoFrame {
    public interface Buffer { int getWidth(); int getHeight(); I420Buffer toI420(); }
    public interface I420Buffer extends Buffer {
        ByteBuffer getDataY(); ByteBuffer getDataU(); ByteBuffer getDataV();
        int getStrideY(); int getStrideU(); int getStrideV();
        void release();
    }
    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) { this.buffer = buffer; this.rotation = rotation; this.timestampNs = timestampNs; }
    public Buffer getBuffer() { return buffer; }
    public int getRotation() { return rotation; }
    public long getTimestampNs() { return timestampNs; }
    public int getRotatedWidth() { return rotation % 180 == 0 ? buffer.getWidth() : buffer.getHeight(); }
    public int getRotatedHeight() { return rotation % 180 == 0 ? buffer.getHeight() : buffer.getWidth(); }
    public void retain() {}
    public void release() {}
}
