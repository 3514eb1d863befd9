package de.gartania.share.base.data.room.entity;

import g.e.a.g_2;

import j.r0.d.m_2;

/** Supported roles */
public enum Role {
    /**
     * Each annotation name equals the constant's value string; keep the two in step when adding a
     * role.
     */
    @g_2(name = "manager")MANAGER("manager"),
    @g_2(name = "expert")EXPERT("expert"),
    @g_2(name = "user")USER("user"),
    @g_2(name = "owner")OWNER("owner"),
    @g_2(name = "viewer")VIEWER("viewer"),
    @g_2(name = "unknown")UNKNOWN("unknown");


    public static final Companion Companion = new Companion(null);

    private final String value;

    Role(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /** Utility methods for fetching Roles */
    public static final class Companion {
        private Companion() {
        }

        public Companion(j.r0.d.g_2 marker) {
            this();
        }

        /** Method to parse a string to a Role, or null if none matches */
        public final Role get(String str) {
            // Unlike ContentType.get there is no fallback: an unmatched string returns null, so
            // callers must handle null. Only the string "unknown" yields UNKNOWN.
            Role role;
            m_2.g(str, "s");
            Role[] values = Role.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    role = null;
                    break;
                }
                Role candidate = values[i];
                if (m_2.c(candidate.getValue(), str)) {
                    role = candidate;
                    break;
                }
                i++;
            }
            return role;
        }
    }
}
