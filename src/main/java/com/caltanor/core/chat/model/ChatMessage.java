/*
 * Wraps the text of one chat message, set once and never changed.
 */
package com.caltanor.core.chat.model;

/** A message of the chat with the market. */
public final class ChatMessage {
    private final String text;

    public ChatMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
