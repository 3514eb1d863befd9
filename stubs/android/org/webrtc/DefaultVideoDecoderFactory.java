// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): default video decoders (none run here).
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {}
}
