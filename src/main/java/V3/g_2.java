/*
 * Static helpers that clamp int and long values against one bound or both, and build a descending
 * sequence through b_2 or a half-open range through d_2.
 */
package V3;

abstract class g_2 extends f_2 {
    // 上限で制限する
    public static int c(int a, int b) {
        // Returns the smaller argument, so b acts as a ceiling: c(9, 5) gives 5 and c(3, 5) gives
        // 3.
        return a > b ? b : a;
    }

    // 下限で制限する
    public static int a(int a, int b) {
        // Returns the larger argument, so b acts as a floor: a(3, 5) gives 5.
        return a < b ? b : a;
    }

    // 上限で制限する
    public static long d(long a, long b) {
        return a > b ? b : a;
    }

    // 下限で制限する
    public static long b(long a, long b) {
        return a < b ? b : a;
    }

    // start から end まで 1 ずつ減る数列
    public static b_2 g(int start, int end) {
        return b_2.g.a(start, end, -1);
    }

    // start から to の手前までの範囲
    public static d_2 h(int start, int to) {
        // When to is Integer.MIN_VALUE, to - 1 would wrap around to Integer.MAX_VALUE, so the
        // subtraction is only done when it cannot overflow.
        if (to > Integer.MIN_VALUE) {
            // The exclusive end becomes an inclusive one: h(2, 5) gives new d_2(2, 4).
            return new d_2(start, to - 1);
        }
        return d_2.i.a();
    }

    // 下限と上限の範囲内に制限する
    public static int e(int coerceIn, int minimumValue, int maximumValue) {
        // If the minimum exceeds the maximum, the call throws before clamping. Example: e(15, 0,
        // 10) gives 10 and e(-3, 0, 10) gives 0.
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
        return coerceIn < minimumValue ? minimumValue : coerceIn > maximumValue ? maximumValue : coerceIn;
    }

    // 下限と上限の範囲内に制限する
    public static long f(long coerceIn, long minimumValue, long maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
        return coerceIn < minimumValue ? minimumValue : coerceIn > maximumValue ? maximumValue : coerceIn;
    }
}
