// Stand-in for the WebRTC Android library (org.webrtc; its engine is native code no registry serves for this host): an audio source.
package org.webrtc;

public class AudioSource { public void dispose() {} }
