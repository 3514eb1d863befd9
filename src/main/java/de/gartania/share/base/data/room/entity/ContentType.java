package de.gartania.share.base.data.room.entity;

import g.e.a.g_2;

import j.r0.d.m_2;

/** Supported content types */
public enum ContentType {
    /**
     * Each annotation name equals the constant's value string; keep the two in step when adding a
     * type.
     */
    @g_2(name = "image")IMAGE("image"),
    @g_2(name = "video")VIDEO("video"),
    @g_2(name = "pdf")PDF("pdf"),
    @g_2(name = "raw")RAW("raw"),
    @g_2(name = "text") TEXT("text"),
    /**
     * FILE and DIRECTORY use "document" and "folder" rather than their constant names, so strings
     * must be parsed with get, not valueOf.
     */
    @g_2(name = "document")FILE("document"),
    @g_2(name = "folder") DIRECTORY("folder"),
    @g_2(name = "qr_code")QR_CODE("qr_code"),
    @g_2(name = "audio") AUDIO("audio"),
    @g_2(name = "unknown") UNKNOWN("unknown");


    public static final Companion Companion = new Companion(null);

    private final String value;

    ContentType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /** Utility methods for fetching Content Types */
    public static final class Companion {
        private Companion() {
        }

        public Companion(j.r0.d.g_2 marker) {
            this();
        }

        /** Method to parse a string to a Content Type, falling back to UNKNOWN */
        public final ContentType get(String str) {
            m_2.g(str, "s");
            ContentType[] values = ContentType.values();
            int length = values.length;
            // Stays null when no value matches, and the return then falls back to UNKNOWN, so get
            // never returns null.
            ContentType contentType = null;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                ContentType candidate = values[i];
                if (m_2.c(candidate.getValue(), str)) {
                    contentType = candidate;
                    break;
                }
                i++;
            }
            return contentType == null ? ContentType.UNKNOWN : contentType;
        }
    }
}
