// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): video encoder factory type.
package org.webrtc;

public interface VideoEncoderFactory {}
