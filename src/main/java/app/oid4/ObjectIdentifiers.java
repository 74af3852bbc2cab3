/*
 * Declares a tree of constant n_2 values rooted at baseOid, each built by calling t with a dotted
 * string on a constant declared earlier. As interface fields they are implicitly public, static
 * and final, and they are initialised in declaration order.
 */
package app.oid4;

import A0.n_2;

public interface ObjectIdentifiers {

    /** ArcBase */
    static final n_2 baseOid = new n_2("1.3.36.3");

    /**
     * Each derived constant must stay below the constant it is built from; moving it above would
     * be an illegal forward reference.
     */
    static final n_2 oidArc2_1 = baseOid.t("2.1");
    static final n_2 oidArc2_2 = baseOid.t("2.2");
    static final n_2 oidArc2_3 = baseOid.t("2.3");
    static final n_2 oidArc3_1 = baseOid.t("3.1");
    static final n_2 oidArc3_1_2 = (oidArc3_1).t("2");
    static final n_2 oidArc3_1_3 = (oidArc3_1).t("3");
    static final n_2 oidArc3_1_4 = (oidArc3_1).t("4");
    static final n_2 oidArc3_2 =  baseOid.t("3.2");
    static final n_2 oidArc3_2_1 =  (oidArc3_2).t("1");
    static final n_2 oidArc3_2_2 =  (oidArc3_2).t("2");
    /** 1.3.36.3.3.2.8 */
    static final n_2 oidArc3_2_8 = baseOid.t("3.2.8");
    /** 1.3.36.3.3.2.8.1 */
    static final n_2 oidArc3_2_8_1 = (oidArc3_2_8).t("1");
    /** 1.3.36.3.3.2.8.1.1 */
    static final n_2 oidArc3_2_8_2 = (oidArc3_2_8_1).t("1");
    /**
     * oidArc3_2_8_3 to oidArc3_2_8_16 all derive from oidArc3_2_8_2, passing "1" to "14" in order,
     * so each name's suffix is two above the string it passes.
     */
    static final n_2 oidArc3_2_8_3 = (oidArc3_2_8_2).t("1");
    static final n_2 oidArc3_2_8_4 = (oidArc3_2_8_2).t("2");
    static final n_2 oidArc3_2_8_5 = (oidArc3_2_8_2).t("3");
    static final n_2 oidArc3_2_8_6 = (oidArc3_2_8_2).t("4");
    static final n_2 oidArc3_2_8_7 = (oidArc3_2_8_2).t("5");
    static final n_2 oidArc3_2_8_8 = (oidArc3_2_8_2).t("6");
    static final n_2 oidArc3_2_8_9 = (oidArc3_2_8_2).t("7");
    static final n_2 oidArc3_2_8_10 = (oidArc3_2_8_2).t("8");
    static final n_2 oidArc3_2_8_11 = (oidArc3_2_8_2).t("9");
    static final n_2 oidArc3_2_8_12 = (oidArc3_2_8_2).t("10");
    static final n_2 oidArc3_2_8_13 = (oidArc3_2_8_2).t("11");
    static final n_2 oidArc3_2_8_14 = (oidArc3_2_8_2).t("12");
    static final n_2 oidArc3_2_8_15 = (oidArc3_2_8_2).t("13");
    static final n_2 oidArc3_2_8_16 = (oidArc3_2_8_2).t("14");

}
