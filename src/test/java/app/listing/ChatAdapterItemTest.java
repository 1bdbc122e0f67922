/*
 * Checks that a chat item whose date string equals today's formatDay output displays as "Hoje",
 * while any other date string is shown verbatim.
 */
package app.listing;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import util.DateFormats;

public class ChatAdapterItemTest {
    @Test
    public void todayReadsHojeAndOtherDatesStayAsTheyAre() {
        assertEquals("Hoje", new ChatAdapterItem(DateFormats.formatDay(new Date()), null, 0).displayDate());
        assertEquals("01/02/2020", new ChatAdapterItem("01/02/2020", null, 0).displayDate());
    }
}
