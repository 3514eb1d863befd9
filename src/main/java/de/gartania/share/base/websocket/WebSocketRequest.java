/*
 * Base for websocket requests: subclasses supply id, type and message map, while each request
 * carries a timeout in milliseconds that starts at 15_000 until setTimeout changes it.
 */
package de.gartania.share.base.websocket;

import java.util.Map;

public abstract class WebSocketRequest {

    private int timeout = 15_000; // =15 seconds

    public abstract Long getId();

    public abstract void setId(Long id);

    public abstract String getType();

    public abstract Map<String, Object> getMessage();

    public final int getTimeout() {
        return timeout;
    }

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
