// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): an audio track (no sound).
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) { super(id, AUDIO_TRACK_KIND); }
    public void setVolume(double volume) {}
}
