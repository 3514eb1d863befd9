// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): NV21 camera bytes (data is public here, unlike the library).
package org.webrtc;

import java.nio.ByteBuffer;

public class NV21Buffer implements VideoFrame.Buffer {
    public final byte[] data;
    private final int width, height;

    public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) { this.data = data; this.width = width; this.height = height; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }

    // Splits the interleaved V/U plane after the Y plane into separate U and V planes.
    @Override public VideoFrame.I420Buffer toI420() {
        int chromaWidth = (width + 1) / 2, chromaSize = chromaWidth * ((height + 1) / 2);
        ByteBuffer y = ByteBuffer.wrap(data, 0, width * height).slice();
        ByteBuffer u = ByteBuffer.allocate(chromaSize), v = ByteBuffer.allocate(chromaSize);
        for (int i = 0; i < chromaSize; i++) {
            v.put(i, data[width * height + 2 * i]);
            u.put(i, data[width * height + 2 * i + 1]);
        }
        return new VideoFrame.I420Buffer() {
            @Override public ByteBuffer getDataY() { return y; }
            @Override public ByteBuffer getDataU() { return u; }
            @Override public ByteBuffer getDataV() { return v; }
            @Override public int getStrideY() { return width; }
            @Override public int getStrideU() { return chromaWidth; }
            @Override public int getStrideV() { return chromaWidth; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public VideoFrame.I420Buffer toI420() { return this; }
            @Override public void release() {}
        };
    }
}
