/*
 * Shares a single OkHttpClient with a 30-second connect timeout, built once when the class loads.
 */
package de.gartania.share.base.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class shareWebSocketFactory {
    public static final shareWebSocketFactory INSTANCE = new shareWebSocketFactory();

    private static OkHttpClient.Builder builder =
        new OkHttpClient.Builder();

    static {
        builder.connectTimeout(30L, TimeUnit.SECONDS);
    }

    /**
     * Built after the static block has set the timeout, because static initializers run in text
     * order; setBuilder later swaps only the builder, never this client.
     */
    private static final OkHttpClient instance = builder.build();

    private shareWebSocketFactory() {
    }

    public final OkHttpClient.Builder getBuilder() {
        return builder;
    }

    public final void setBuilder(OkHttpClient.Builder builder) {
        shareWebSocketFactory.builder = builder;
    }

    public final OkHttpClient getInstance() {
        return instance;
    }
}
