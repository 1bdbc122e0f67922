/*
 * Status and message of a Pix payment update, as strings with getters only; nothing here assigns
 * them.
 */
package com.caltanor.core.model;

/** The backend's word on an order's Pix payment: its status ("paid") and a message for the client. */
public final class PixWebSocketResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
