// Stand-in for Stripe's Card: the card details and their local check.
package com.stripe.android.model;

import java.util.Calendar;

public class Card {

    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;

    /** The name and address arguments are not kept: nothing is sent anywhere. */
    public Card(String number, Integer expMonth, Integer expYear, String cvc, String name,
                String addressLine1, String addressLine2, String addressCity, String addressState,
                String addressZip, String addressCountry, String currency) {
        this.number = number == null ? null : number.replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc == null ? null : cvc.trim();
    }

    /** Number passes the Luhn check, month 1-12, expiry not past (a two-digit year is 20xx), CVC 3 or 4 digits. */
    public boolean validateCard() {
        if (number == null || !number.matches("\\d{12,19}") || expMonth == null || expYear == null
                || cvc == null || !cvc.matches("\\d{3,4}") || expMonth < 1 || expMonth > 12) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        Calendar now = Calendar.getInstance();
        int year = expYear < 100 ? expYear + 2000 : expYear;
        int thisYear = now.get(Calendar.YEAR);
        return sum % 10 == 0 && (year > thisYear || year == thisYear && expMonth >= now.get(Calendar.MONTH) + 1);
    }
}
