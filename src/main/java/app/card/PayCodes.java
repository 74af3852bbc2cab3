/*
 * Three groups of single-character codes; "9" is in both codesA and codesB.
 */
package app.card;

public abstract class PayCodes {
    public static final String[] codesA = new String[]{"4", "5", "6", "7", "9", "B"};
    public static final String[] codesB = new String[]{"1", "9"};
    public static final String[] codesC = new String[]{"2", "A"};
}
