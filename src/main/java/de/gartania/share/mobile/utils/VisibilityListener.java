/*
 * Declares a callback for a visibility value, with DefaultImpls holding an empty static
 * implementation.
 */
package de.gartania.share.mobile.utils;

public interface VisibilityListener {
    void onVisibilityChanged(final int visibility);

    final class DefaultImpls {
        public static void onVisibilityChanged(VisibilityListener listener, int visibility) {
        }
    }
}
