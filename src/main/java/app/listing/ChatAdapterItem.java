/*
 * Holds one chat list entry: a day string and a message, either of which may be null. displayDate
 * returns "Hoje" when the stored day equals today formatted by DateFormats.formatDay, and
 * otherwise returns the stored string, so both must use that same format. equals and hashCode
 * compare both fields and handle null.
 */
package app.listing;

import com.caltanor.core.chat.model.ChatMessage;

import java.util.Date;
import java.util.Objects;

import util.DateFormats;

public final class ChatAdapterItem {

    public final String date;
    public final ChatMessage message;

    /**
     * Bit 1 of flags discards date and bit 2 discards message; flags 3, which the no-arg
     * constructor passes, leaves both null.
     */
    public ChatAdapterItem(String date, ChatMessage message, int flags) {
        date = (flags & 1) != 0 ? null : date;
        message = (flags & 2) != 0 ? null : message;
        this.date = date;
        this.message = message;
    }

    public ChatAdapterItem() {
        this(null, null, 3);
    }

    public final String displayDate() {
        String today = DateFormats.formatDay(new Date());
        if (this.date != null && Objects.equals(today, this.date)) {
            return "Hoje";
        }
        return this.date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChatAdapterItem)) return false;
        ChatAdapterItem other = (ChatAdapterItem) o;
        if (!Objects.equals(date, other.date)) return false;
        if (!Objects.equals(message, other.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String date = this.date;
        int result = (date == null ? 0 : date.hashCode()) * 31;
        ChatMessage message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ChatAdapterItem(date=").append(date).append(", message=").append(message).append(')').toString();
    }
}
