// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): a data channel that opens when its peer connection connects and hands
// what is sent to the channel of the connected peer connection in this process (dropped when there is none).
// Observer calls arrive on the main thread.
package org.webrtc;

import java.nio.ByteBuffer;

public class DataChannel {
    public static class Init {
        public boolean ordered = true;
        public int maxRetransmitTimeMs = -1;
        public int maxRetransmits = -1;
        public String protocol = "";
        public boolean negotiated;
        public int id = -1;
    }
    public static class Buffer {
        public final ByteBuffer data;
        public final boolean binary;
        public Buffer(ByteBuffer data, boolean binary) { this.data = data; this.binary = binary; }
    }
    public interface Observer {
        void onBufferedAmountChange(long previousAmount);
        void onStateChange();
        void onMessage(Buffer buffer);
    }
    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private final String label;
    private final PeerConnection owner;
    private volatile State state = State.CONNECTING;
    private volatile Observer observer;

    DataChannel(String label, PeerConnection owner) { this.label = label; this.owner = owner; }
    public String label() { return label; }
    public State state() { return state; }
    public long bufferedAmount() { return 0; }
    public void registerObserver(Observer observer) { this.observer = observer; }
    public void unregisterObserver() { observer = null; }

    public boolean send(Buffer buffer) {
        if (state != State.OPEN) return false;
        PeerConnection peer = owner.peer;
        DataChannel other = peer == null ? null : peer.channel;
        ByteBuffer copy = ByteBuffer.allocate(buffer.data.remaining()).put(buffer.data.duplicate());
        copy.flip();
        if (other != null) PeerConnection.post(() -> { Observer o = other.observer; if (o != null) o.onMessage(new Buffer(copy, buffer.binary)); });
        return true;
    }

    void setState(State s) { state = s; PeerConnection.post(() -> { Observer o = observer; if (o != null) o.onStateChange(); }); }
    public void close() { if (state != State.CLOSED) setState(State.CLOSED); }
    public void dispose() { close(); observer = null; }
}
