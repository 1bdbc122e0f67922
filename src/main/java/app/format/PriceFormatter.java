/*
 * Formats a number as a reais price with Brazilian separators.
 */
package app.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Prices in Brazilian reais: "R$ 1.234,50". */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    public static String symbol() {
        return "R$";
    }

    /**
     * Always two decimals: 1234.5 becomes "R$ 1.234,50" and 0 becomes "R$ 0,00"; the format rounds
     * half-even by default.
     */
    public static String format(Double value) {
        // A new DecimalFormat per call, since DecimalFormat is not thread-safe.
        DecimalFormat number = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("pt", "BR")));
        return symbol() + " " + number.format(value);
    }
}
