// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): a video source whose capturer observer hands frames to the tracks made from it.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSource {
    final CopyOnWriteArrayList<VideoTrack> tracks = new CopyOnWriteArrayList<>();
    private final CapturerObserver observer = new CapturerObserver() {
        @Override public void onCapturerStarted(boolean success) {}
        @Override public void onCapturerStopped() {}
        @Override public void onFrameCaptured(VideoFrame frame) { for (VideoTrack t : tracks) t.deliver(frame); }
    };

    public CapturerObserver getCapturerObserver() { return observer; }
    public void adaptOutputFormat(int width, int height, int fps) {}
    public void dispose() { tracks.clear(); }
}
