package M0;

import A0.n_2;

/**
 * ASN.1のオブジェクト識別子.
 */
public interface a_2 {
    // 1.2.840.10045
    public static final n_2 a = new n_2("1.2.840.10045");

    // 1.2.840.10045.1
    public static final n_2 b = a.t("1");

    // 1.2.840.10045.1.1
    public static final n_2 c = b.t("1");

    // 1.2.840.10045.1.2
    public static final n_2 d = b.t("2");

    // 1.2.840.10045.1.2.3.1
    public static final n_2 e = d.t("3.1");

    // 1.2.840.10045.1.2.3.2
    public static final n_2 f = d.t("3.2");

    // 1.2.840.10045.1.2.3.3
    public static final n_2 g = d.t("3.3");

    // 1.2.840.10045.4
    public static final n_2 h = a.t("4");

    // 1.2.840.10045.4.1
    public static final n_2 i = h.t("1");

    // 1.2.840.10045.2
    public static final n_2 j = a.t("2");

    // 1.2.840.10045.2.1
    public static final n_2 k = j.t("1");

    // 1.2.840.10045.4.3
    public static final n_2 l = h.t("3");

    // 1.2.840.10045.4.3.1
    public static final n_2 m = l.t("1");

    // 1.2.840.10045.4.3.2
    public static final n_2 n = l.t("2");

    // 1.2.840.10045.4.3.3
    public static final n_2 o = l.t("3");

    // 1.2.840.10045.4.3.4
    public static final n_2 p = l.t("4");

    // 1.2.840.10045.3
    public static final n_2 q = a.t("3");

    // 1.2.840.10045.3.0
    public static final n_2 r = q.t("0");

    // 1.2.840.10045.3.0.1
    public static final n_2 s = r.t("1");

    // 1.2.840.10045.3.0.2
    public static final n_2 t = r.t("2");

    // 1.2.840.10045.3.0.3
    public static final n_2 u = r.t("3");

    // 1.2.840.10045.3.0.4
    public static final n_2 v = r.t("4");

    // 1.2.840.10045.3.0.5
    public static final n_2 w = r.t("5");

    // 1.2.840.10045.3.0.6
    public static final n_2 x = r.t("6");

    // 1.2.840.10045.3.0.7
    public static final n_2 y = r.t("7");

    // 1.2.840.10045.3.0.8
    public static final n_2 z = r.t("8");

    // 1.2.840.10045.3.0.9
    public static final n_2 A = r.t("9");

    // 1.2.840.10045.3.0.10
    public static final n_2 B = r.t("10");

    // 1.2.840.10045.3.0.11
    public static final n_2 C = r.t("11");

    // 1.2.840.10045.3.0.12
    public static final n_2 D = r.t("12");

    // 1.2.840.10045.3.0.13
    public static final n_2 E = r.t("13");

    // 1.2.840.10045.3.0.14
    public static final n_2 F = r.t("14");

    // 1.2.840.10045.3.0.15
    public static final n_2 G = r.t("15");

    // 1.2.840.10045.3.0.16
    public static final n_2 H = r.t("16");

    // 1.2.840.10045.3.0.17
    public static final n_2 I = r.t("17");

    // 1.2.840.10045.3.0.18
    public static final n_2 J = r.t("18");

    // 1.2.840.10045.3.0.19
    public static final n_2 K = r.t("19");

    // 1.2.840.10045.3.0.20
    public static final n_2 L = r.t("20");

    // 1.2.840.10045.3.1
    public static final n_2 M = q.t("1");

    // 1.2.840.10045.3.1.1
    public static final n_2 N = M.t("1");

    // 1.2.840.10045.3.1.2
    public static final n_2 O = M.t("2");

    // 1.2.840.10045.3.1.3
    public static final n_2 P = M.t("3");

    // 1.2.840.10045.3.1.4
    public static final n_2 Q = M.t("4");

    // 1.2.840.10045.3.1.5
    public static final n_2 R = M.t("5");

    // 1.2.840.10045.3.1.6
    public static final n_2 S = M.t("6");

    // 1.2.840.10045.3.1.7
    public static final n_2 T = M.t("7");

    // 1.2.840.10040.4.1
    public static final n_2 U = new n_2("1.2.840.10040.4.1");

    // 1.2.840.10040.4.3
    public static final n_2 V =
        new n_2("1.2.840.10040.4.3");

    // 1.3.133.16.840.63.0
    public static final n_2 W = new n_2("1.3.133.16.840.63.0");

    // 1.3.133.16.840.63.0.2
    public static final n_2 X = W.t("2");

    // 1.3.133.16.840.63.0.3
    public static final n_2 Y = W.t("3");

    // 1.3.133.16.840.63.0.16
    public static final n_2 Z = W.t("16");

    // 1.2.840.10046
    public static final n_2 a0 = new n_2("1.2.840.10046");

    // 1.2.840.10046.2.1
    public static final n_2 b0 = a0.t("2.1");

    // 1.2.840.10046.3
    public static final n_2 c0 = a0.t("3");

    // 1.2.840.10046.3.1
    public static final n_2 d0 = c0.t("1");

    // 1.2.840.10046.3.2
    public static final n_2 e0 = c0.t("2");

    // 1.2.840.10046.3.3
    public static final n_2 f0 = c0.t("3");

    // 1.2.840.10046.3.4
    public static final n_2 g0 = c0.t("4");

    // 1.2.840.10046.3.5
    public static final n_2 h0 = c0.t("5");

    // 1.2.840.10046.3.6
    public static final n_2 i0 = c0.t("6");

    // 1.2.840.10046.3.7
    public static final n_2 j0 = c0.t("7");

    // 1.2.840.10046.3.8
    public static final n_2 k0 = c0.t("8");

    // 1.3.133.16.840.9.44
    public static final n_2 l0 =
        new n_2("1.3.133.16.840.9.44");

    // 1.3.133.16.840.9.44.1
    public static final n_2 m0 = l0.t("1");

    // 1.3.133.16.840.9.44.1.1
    public static final n_2 n0 = m0.t("1");

    // 1.3.133.16.840.9.44.1.2
    public static final n_2 o0 = m0.t("2");
}
