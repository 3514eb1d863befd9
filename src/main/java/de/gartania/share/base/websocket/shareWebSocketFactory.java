package de.gartania.share.base.websocket;

import java.util.concurrent.TimeUnit;

import k.a0;

public final class shareWebSocketFactory {
    public static final shareWebSocketFactory INSTANCE = new shareWebSocketFactory();

    private static a0.a builder =
        new a0.a();

    static {
        builder.e(30L, TimeUnit.SECONDS);
    }

    /**
     * Built once at class load. Later setBuilder or getBuilder changes never reach this final
     * instance.
     */
    private static final a0 instance = builder.c();

    private shareWebSocketFactory() {
    }

    public final a0.a getBuilder() {
        return builder;
    }

    public final void setBuilder(a0.a builder) {
        shareWebSocketFactory.builder = builder;
    }

    public final a0 getInstance() {
        return instance;
    }
}
