// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): default video encoders (none run here).
package org.webrtc;

public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {}
}
