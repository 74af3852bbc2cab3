/*
 * Twelve constants, ALL first, each storing an explicit code from 0 to 11 that stays the same if
 * the constants are reordered.
 */
package app.card;

public enum LineType {
    ALL(0),
    LINE_A(1), LINE_K(2), LINE_S(3), LINE_T(4), LINE_N(5), LINE_H(6), LINE_M(7), LINE_Y(8), LINE_R(9), LINE_W(10), OTHER(11);

    private final int code;

    private LineType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
