/*
 * Builds the navigation directions for one global action that takes no arguments. The static
 * method forwards to the single Companion instance, which wraps
 * R.id.action_global_leftCallMenuFragment in an ActionOnlyNavDirections for a NavController to
 * follow.
 */
package de.gartania.share.mobile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LeftMenuNavigationXmlDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Private, so callers go through the static method or Companion.
     */
    private LeftMenuNavigationXmlDirections() {
    }

    public static NavDirections actionGlobalLeftCallMenuFragment() {
        return Companion.actionGlobalLeftCallMenuFragment();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionGlobalLeftCallMenuFragment() {
            return new ActionOnlyNavDirections(R.id.action_global_leftCallMenuFragment);
        }
    }
}
