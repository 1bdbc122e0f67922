package com.caltanor.core.chat.model;

public final class ChatMessage {
}
