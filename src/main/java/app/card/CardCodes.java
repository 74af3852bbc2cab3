/*
 * Five-character page codes and single-character category codes, kept as arrays.
 */
package app.card;

public abstract class CardCodes {
    public static final String[] pageCodes = new String[] {"00012","00112","00412","20012","40012","00412","2ZZ12","4ZZ12"};
    public static final String[] categoryCodes = new String[] {"1","2","7","9"};
}
