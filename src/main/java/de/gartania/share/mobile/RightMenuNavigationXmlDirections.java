/*
 * Builds the navigation directions for one global action that takes no arguments. The static
 * method forwards to the single Companion instance, which wraps
 * R.id.action_global_RightCallMenuFragment in an ActionOnlyNavDirections for a NavController to
 * follow.
 */
package de.gartania.share.mobile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RightMenuNavigationXmlDirections {
    public static final Companion Companion = new Companion(null);

    /**
     * Private, so callers go through the static method or Companion.
     */
    private RightMenuNavigationXmlDirections() {
    }

    public static NavDirections actionGlobalRightCallMenuFragment() {
        return Companion.actionGlobalRightCallMenuFragment();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionGlobalRightCallMenuFragment() {
            return new ActionOnlyNavDirections(R.id.action_global_RightCallMenuFragment);
        }
    }
}
