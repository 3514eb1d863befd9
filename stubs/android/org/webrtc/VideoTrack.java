// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): a video track that passes its source's frames to its sinks; a remote track
// (no source) gives each new sink one blank 640x480 frame so renderers learn a resolution.
package org.webrtc;

import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final CopyOnWriteArrayList<VideoSink> sinks = new CopyOnWriteArrayList<>();

    VideoTrack(String id, VideoSource source) { super(id, VIDEO_TRACK_KIND); if (source != null) source.tracks.add(this); }
    public void addSink(VideoSink sink) {
        if (sinks.addIfAbsent(sink) && !(this instanceof Local)) sink.onFrame(new VideoFrame(new NV21Buffer(new byte[640 * 480 * 3 / 2], 640, 480, null), 0, System.nanoTime()));
    }
    public void removeSink(VideoSink sink) { sinks.remove(sink); }
    void deliver(VideoFrame frame) { if (enabled()) for (VideoSink s : sinks) s.onFrame(frame); }

    static class Local extends VideoTrack { Local(String id, VideoSource s) { super(id, s); } }
}
