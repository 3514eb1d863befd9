package de.gartania.share.mobile;

import androidx.navigation.a;
import androidx.navigation.q;

import j.r0.d.g_2;

public final class RightMenuNavigationXmlDirections {
    public static final Companion Companion = new Companion(null);

    private RightMenuNavigationXmlDirections() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is never read; null is passed only to reach the private constructor.
         */
        public Companion(g_2 marker) {
            this();
        }

        /**
         * Builds a new action each call. The id keeps its capital R.
         */
        public final q actionGlobalRightCallMenuFragment() {
            return new a(R.id.action_global_RightCallMenuFragment);
        }
    }
}
