/*
 * Drops every non-digit, e.g. "(11) 2345-6789" becomes "1123456789".
 */
package app.text;

/** Phone numbers as the backend takes them: digits only. */
public final class PhoneFormatter {
    private PhoneFormatter() {
    }

    public static String normalize(String phone) {
        return phone.replaceAll("\\D", "");
    }
}
