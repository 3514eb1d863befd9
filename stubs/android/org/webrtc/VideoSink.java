// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): receiver of video frames.
package org.webrtc;

public interface VideoSink { void onFrame(VideoFrame frame); }
