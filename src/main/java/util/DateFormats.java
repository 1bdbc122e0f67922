/*
 * Formats a date as day, month and four-digit year in the device's time zone with a Brazilian
 * Portuguese locale. It builds a new SimpleDateFormat on each call, since such instances are not
 * thread-safe.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The day format of chat dates, e.g. 16/12/2026. */
public final class DateFormats {
    private DateFormats() {
    }

    public static String formatDay(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", new Locale("pt", "BR")).format(date);
    }
}
