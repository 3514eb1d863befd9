// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): results of SDP operations.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);
    void onSetSuccess();
    void onCreateFailure(String error);
    void onSetFailure(String error);
}
