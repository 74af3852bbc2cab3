/*
 * Constant object identifiers, every one but ROOT obtained by calling branch on ROOT with a dotted
 * suffix; each name repeats that suffix with dots turned into underscores, so OID_31_1 comes from
 * "31.1". Interface fields are implicitly public, static and final, and are set when the interface
 * is initialized.
 */
package app.oid;

import codec.ObjectIdentifier;

public interface ObjectIds {
    /**
     * Declared first because every other initializer calls ROOT.branch; a forward reference to it
     * would not compile.
     */
    public static final ObjectIdentifier ROOT = new ObjectIdentifier("1.2.643.2.2");
    public static final ObjectIdentifier OID_9 = ROOT.branch("9");
    public static final ObjectIdentifier OID_10 = ROOT.branch("10");
    public static final ObjectIdentifier OID_21 = ROOT.branch("21");
    public static final ObjectIdentifier OID_31_1 = ROOT.branch("31.1");
    public static final ObjectIdentifier OID_31_2 = ROOT.branch("31.2");
    public static final ObjectIdentifier OID_31_3 = ROOT.branch("31.3");
    public static final ObjectIdentifier OID_31_4 = ROOT.branch("31.4");
    public static final ObjectIdentifier OID_20 = ROOT.branch("20");
    public static final ObjectIdentifier OID_19 = ROOT.branch("19");
    public static final ObjectIdentifier OID_4 = ROOT.branch("4");
    public static final ObjectIdentifier OID_3 = ROOT.branch("3");
    public static final ObjectIdentifier OID_30_1 = ROOT.branch("30.1");

    /**
     * The 32, 33 and 35 groups follow the same naming pattern, one constant per suffix.
     */
    public static final ObjectIdentifier OID_32_2 = ROOT.branch("32.2");
    public static final ObjectIdentifier OID_32_3 = ROOT.branch("32.3");
    public static final ObjectIdentifier OID_32_4 = ROOT.branch("32.4");
    public static final ObjectIdentifier OID_32_5 = ROOT.branch("32.5");
    public static final ObjectIdentifier OID_33_1 = ROOT.branch("33.1");
    public static final ObjectIdentifier OID_33_2 = ROOT.branch("33.2");
    public static final ObjectIdentifier OID_33_3 = ROOT.branch("33.3");
    public static final ObjectIdentifier OID_35_1 = ROOT.branch("35.1");
    public static final ObjectIdentifier OID_35_2 = ROOT.branch("35.2");
    public static final ObjectIdentifier OID_35_3 = ROOT.branch("35.3");

    public static final ObjectIdentifier OID_36_0 = ROOT.branch("36.0");
    public static final ObjectIdentifier OID_36_1 = ROOT.branch("36.1");

    /**
     * Built from the same suffixes as OID_36_0 and OID_36_1 above.
     */
    public static final ObjectIdentifier OID_36_0_ALT = ROOT.branch("36.0");
    public static final ObjectIdentifier OID_36_1_ALT = ROOT.branch("36.1");
}
