// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): a peer connection without media transport. Offers and answers are SDP text
// made from the local streams' tracks (and the data channel); setting the local description reports one host
// candidate; once both descriptions and a remote candidate are set the connection is CONNECTED, the remote
// tracks named in the remote SDP (a=msid) arrive as a stream, and the data channel opens. Two connections in
// one process find each other by their ICE ufrag, so their data channels deliver to each other. A remote SDP
// that does not start with "v=0" fails to set. Observer calls arrive on the main thread.
package org.webrtc;

import android.os.Handler;
import android.os.Looper;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class PeerConnection {
    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }
    public enum IceGatheringState { NEW, GATHERING, COMPLETE }
    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public static class IceServer {
        public final List<String> urls;
        public final String username, password;
        IceServer(List<String> urls, String username, String password) { this.urls = urls; this.username = username; this.password = password; }
        public static Builder builder(String url) { return new Builder(Collections.singletonList(url)); }
        public static Builder builder(List<String> urls) { return new Builder(urls); }
        public static class Builder {
            private final List<String> urls;
            private String username = "", password = "";
            Builder(List<String> urls) { this.urls = urls; }
            public Builder setUsername(String u) { username = u; return this; }
            public Builder setPassword(String p) { password = p; return this; }
            public IceServer createIceServer() { return new IceServer(urls, username, password); }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public SdpSemantics sdpSemantics = SdpSemantics.PLAN_B;
        public RTCConfiguration(List<IceServer> iceServers) { this.iceServers = iceServers; }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);
        void onIceConnectionChange(IceConnectionState newState);
        void onIceConnectionReceivingChange(boolean receiving);
        void onIceGatheringChange(IceGatheringState newState);
        void onIceCandidate(IceCandidate candidate);
        void onIceCandidatesRemoved(IceCandidate[] candidates);
        void onAddStream(MediaStream stream);
        void onRemoveStream(MediaStream stream);
        void onDataChannel(DataChannel dataChannel);
        void onRenegotiationNeeded();
        default void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {}
    }

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static final Map<String, PeerConnection> byUfrag = new ConcurrentHashMap<>();
    private static final AtomicInteger count = new AtomicInteger();

    static void post(Runnable r) { main.post(r); }

    private final Observer observer;
    private final String ufrag = "stand-in" + count.incrementAndGet();
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private SessionDescription local, remote;
    private IceConnectionState iceState = IceConnectionState.NEW;
    volatile DataChannel channel;
    volatile PeerConnection peer;

    PeerConnection(Observer observer) { this.observer = observer; byUfrag.put(ufrag, this); }

    public boolean addStream(MediaStream stream) { return localStreams.add(stream); }
    public void removeStream(MediaStream stream) { localStreams.remove(stream); }
    /**
     * The init argument is ignored, so ordered, negotiated and id settings have no effect, whereas
     * the library applies them to the channel it creates.
     */
    public DataChannel createDataChannel(String label, DataChannel.Init init) { return channel = new DataChannel(label, this); }
    public SessionDescription getLocalDescription() { return local; }
    public SessionDescription getRemoteDescription() { return remote; }
    public IceConnectionState iceConnectionState() { return iceState; }

    /**
     * The constraints are ignored here, unlike the library, which uses them (for example, whether
     * to offer to receive audio or video) when it builds the offer.
     */
    public void createOffer(SdpObserver o, MediaConstraints constraints) { post(() -> o.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp()))); }

    public void createAnswer(SdpObserver o, MediaConstraints constraints) {
        post(() -> { if (remote == null) o.onCreateFailure("no remote description"); else o.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, sdp())); });
    }

    public void setLocalDescription(SdpObserver o, SessionDescription d) {
        post(() -> {
            local = d;
            o.onSetSuccess();
            observer.onSignalingChange(remote == null ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host ufrag " + ufrag));
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
            connect();
        });
    }

    public void setRemoteDescription(SdpObserver o, SessionDescription d) {
        post(() -> {
            if (d == null || d.description == null || !d.description.startsWith("v=0")) { o.onSetFailure("Failed to parse SessionDescription"); return; }
            remote = d;
            o.onSetSuccess();
            observer.onSignalingChange(local == null ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
            connect();
        });
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        // Any non-null candidate is accepted and true is returned even before a remote description
        // exists; the library instead returns false for a candidate it cannot add at that point.
        if (candidate != null) post(() -> { remoteCandidates.add(candidate); connect(); });
        return candidate != null;
    }

    /**
     * Nothing is removed and true is always returned, whereas the library drops the given
     * candidates and reports whether that succeeded.
     */
    public boolean removeIceCandidates(IceCandidate[] candidates) { return true; }
    public void stopRtcEventLog() {}

    public void close() {
        byUfrag.remove(ufrag);
        if (channel != null) channel.close();
        peer = null;
        if (iceState != IceConnectionState.CLOSED) { iceState = IceConnectionState.CLOSED; post(() -> observer.onIceConnectionChange(IceConnectionState.CLOSED)); }
    }

    public void dispose() { close(); }

    private String sdp() {
        StringBuilder b = new StringBuilder("v=0\r\no=- ").append(ufrag.hashCode() & 0x7fffffff).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        int mid = 0;
        for (MediaStream s : localStreams) {
            for (AudioTrack t : s.audioTracks) media(b, mid++, "audio 9 UDP/TLS/RTP/SAVPF 111", "a=rtpmap:111 opus/48000/2").append("a=msid:").append(s.getId()).append(' ').append(t.id()).append("\r\n");
            for (VideoTrack t : s.videoTracks) media(b, mid++, "video 9 UDP/TLS/RTP/SAVPF 96 98", "a=rtpmap:96 VP8/90000\r\na=rtpmap:98 H264/90000").append("a=msid:").append(s.getId()).append(' ').append(t.id()).append("\r\n");
        }
        if (channel != null || (remote != null && remote.description.contains("m=application"))) media(b, mid, "application 9 UDP/DTLS/SCTP webrtc-datachannel", "a=sctp-port:5000");
        return b.toString();
    }

    private StringBuilder media(StringBuilder b, int mid, String m, String attributes) {
        return b.append("m=").append(m).append("\r\nc=IN IP4 0.0.0.0\r\na=mid:").append(mid).append("\r\na=ice-ufrag:").append(ufrag).append("\r\n").append(attributes).append("\r\n");
    }

    private void connect() {
        if (iceState != IceConnectionState.NEW || local == null || remote == null || remoteCandidates.isEmpty()) return;
        iceState = IceConnectionState.CHECKING;
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        Map<String, MediaStream> streams = new LinkedHashMap<>();
        String kind = null;
        for (String line : remote.description.split("\r?\n")) {
            if (line.startsWith("m=")) kind = line.substring(2, line.indexOf(' '));
            else if (line.startsWith("a=ice-ufrag:")) peer = byUfrag.get(line.substring(12).trim());
            else if (line.startsWith("a=msid:")) {
                String[] ids = line.substring(7).trim().split(" ");
                MediaStream s = streams.computeIfAbsent(ids[0], MediaStream::new);
                String track = ids.length > 1 ? ids[1] : ids[0] + kind;
                if ("audio".equals(kind)) s.addTrack(new AudioTrack(track)); else s.addTrack(new VideoTrack(track, null));
            }
        }
        iceState = IceConnectionState.CONNECTED;
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        for (MediaStream s : streams.values()) {
            observer.onAddStream(s);
            for (MediaStreamTrack t : s.audioTracks) observer.onAddTrack(new RtpReceiver(t), new MediaStream[]{s});
            for (MediaStreamTrack t : s.videoTracks) observer.onAddTrack(new RtpReceiver(t), new MediaStream[]{s});
        }
        if (remote.description.contains("m=application")) {
            if (channel == null) { channel = new DataChannel("sendDataChannel", this); observer.onDataChannel(channel); }
            channel.setState(DataChannel.State.OPEN);
        }
    }
}
