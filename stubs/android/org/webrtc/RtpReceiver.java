// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): the receiver of one remote track.
package org.webrtc;

public class RtpReceiver {
    private final MediaStreamTrack track;

    RtpReceiver(MediaStreamTrack track) { this.track = track; }
    public MediaStreamTrack track() { return track; }
    public String id() { return track.id(); }
    public void dispose() {}
}
