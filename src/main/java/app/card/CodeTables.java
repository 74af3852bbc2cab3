/*
 * Lookup tables of five-character codes in two kinds of container. The codeGroup arrays are final
 * only as references, so their elements can still be reassigned. The codeList lists come from
 * Arrays.asList, so they are fixed-size: add and remove throw UnsupportedOperationException, while
 * set still works. Membership uses String.equals, so a match is exact and case-sensitive: "0001c"
 * does not match "0001C". Many tables share long runs of entries, so a code added to one table is
 * not added to the others.
 */
package app.card;

import java.util.Arrays;
import java.util.List;

// サービスコード・ステータスコードの判定用テーブル
public abstract class CodeTables {
    /**
     * Entries mix digits and letters, as in "4ZZ12", so they must stay strings; Integer.parseInt
     * would throw NumberFormatException on them.
     */
    public static final String[] codeGroupA = new String[]{"00012", "00212", "00312", "00612", "10012", "10112", "10212",
            "10312", "10412", "10512", "10612", "11212", "11312", "11412", "11512", "11612", "20012", "20112", "20212", "40012", "40612", "4ZZ12",
            "70212", "70312", "7ZX12", "7ZZ12", "80012", "80612", "8ZZ12", "90192", "90292", "90993", "91192", "9ZY92", "A0012", "A0212", "AZZ12"};
    public static final String[] codeGroupB = new String[]{"00112", "10712", "10812", "10912", "11012", "11112", "30092",
            "30193", "30292", "30392", "30492", "30592", "30692", "30792", "30812", "30924", "31192", "31292", "31392", "31492", "31592", "31692",
            "3ZY92", "3ZZ12", "90091", "90392", "90792", "90892", "91092"};

    /**
     * Most entries end in "1C", as in "0001C", and exact matching means "00012" from codeGroupA is
     * not found here.
     */
    public static final String[] codeGroupC = new String[]{"0001C", "0021C", "0031C", "0061C", "1001C", "1011C", "1021C",
            "1031C", "1041C", "1051C", "1061C", "11212", "1131C", "1141C", "1151C", "1161C", "2001C", "2021C", "2ZZ12", "3021C", "3031C", "4001C",
            "4021C", "4ZZ12", "5001C", "5061C", "5071C", "5ZX12", "5ZZ12", "6001C", "6021C", "6ZZ12", "7051C", "7061C", "8001C", "8021C", "8ZZ12"};

    /**
     * Ends with "99800", which also closes codeGroupH, codeGroupJ and codeGroupK.
     */
    public static final String[] codeGroupD = new String[]{"00112", "10712", "10812", "10912", "11012", "11112", "3ZX12",
            "3ZZ12", "50112", "50212", "50312", "7001C", "70192", "70292", "70392",
            "70592", "71012", "71192", "71292", "71392", "71412", "71512", "71612", "71692", "7ZY92", "7ZZ12", "99800"};

    public static final String[] codeGroupE = new String[]{"00012", "00212", "00312", "00612", "10012", "10112", "10212",
            "10312", "10412", "10512", "10612", "11212", "11312", "11412", "11512", "11612", "20012", "20212", "2ZZ12", "30492", "30592",
            "3ZY92", "40012", "40612", "4ZZ12", "70212", "70312", "7ZX12", "7ZZ12", "80012", "80212", "8ZZ12"};

    public static final String[] codeGroupF = new String[]{"00112", "10712", "10812", "10912", "11012", "11112", "30291",
            "30692", "30892"};

    /**
     * Shares most of its entries with codeGroupC but adds others such as "3ZX12" and "7ZY92".
     */
    public static final String[] codeGroupG = new String[]{"0001C", "0021C", "0031C", "0061C", "1001C", "1011C", "1021C",
            "1031C", "1041C", "1051C", "1061C", "11212", "1131C", "1141C", "1151C", "1161C", "2001C", "2021C", "2ZZ12", "3021C", "3031C",
            "3ZX12", "3ZZ12", "4001C", "4021C", "4ZZ12", "5001C", "5061C", "5071C", "5ZX12", "5ZZ12", "6001C", "6021C", "6ZZ12", "7ZY92", "8001C",
            "8021C", "8ZZ12"};

    public static final String[] codeGroupH = new String[]{"00112", "10712", "10812", "10912", "11012", "11112", "50112",
            "50212", "50312", "70092", "70392", "7041C", "99800"};

    public static final String[] codeGroupI = new String[]{"00012", "00112", "00212", "00312", "10012", "10112", "10212",
            "10312", "10412",
            "10512", "10612", "10712", "10812", "10912", "11012", "11112", "11212", "11312", "11412",
            "11512", "11612", "20012", "20212", "2ZZ12", "30224", "30324", "3ZX12", "3ZZ12", "40012", "40212", "4ZZ12"};

    /**
     * Equals codeGroupI with "99800" appended, so it accepts exactly one more code.
     */
    public static final String[] codeGroupJ = new String[]{"00012", "00112", "00212", "00312", "10012", "10112", "10212",
            "10312", "10412",
            "10512", "10612", "10712", "10812", "10912", "11012", "11112", "11212", "11312", "11412",
            "11512", "11612", "20012", "20212", "2ZZ12", "30224", "30324", "3ZX12", "3ZZ12", "40012", "40212", "4ZZ12", "99800"};

    /**
     * Matches codeGroupJ up to "2ZZ12", then has five 30 entries ending in 12 where codeGroupJ has
     * "30224" and "30324".
     */
    public static final String[] codeGroupK = new String[]{"00012", "00112", "00212", "00312", "10012", "10112", "10212",
            "10312", "10412",
            "10512", "10612", "10712", "10812", "10912", "11012", "11112", "11212", "11312", "11412",
            "11512", "11612", "20012", "20212", "2ZZ12", "30012", "30312", "30412", "30512", "30612", "3ZX12", "3ZZ12", "40012", "40212", "4ZZ12", "99800"};

    public static final String[] codeGroupL = new String[]{"00012", "00112", "00412", "10012", "10112", "10212", "10312",
            "10412", "10512",
            "10612", "10712", "10812", "10912", "11012", "11112", "11212", "11312", "11412", "11512",
            "11612", "20012", "20212", "2ZZ12", "30092", "30292", "30392", "30492", "30592", "30692", "30792", "3ZY92", "40012", "40612", "4ZZ12"};

    public static final String[] codeGroupM = new String[]{"00012", "00112", "00412", "10012", "10112", "10212", "10312",
            "10412", "10512",
            "10612", "10712", "10812", "10912", "11012", "11112", "11212", "11312", "11412", "11512",
            "11612", "20012", "2ZZ12", "20212", "30092", "30492", "30992", "31092", "31192", "31292", "3ZY92", "31592", "30292", "31692", "30392",
            "40012", "4ZZ12", "40612"};

    /**
     * These lists are raw, so contains accepts any Object; an Integer argument simply returns
     * false.
     */
    public static final List codeListN = Arrays.asList("30193", "30593", "50291", "50393", "51093", "90193", "90993");

    public static final List codeListO = Arrays.asList("30291", "50291", "90091");

    /**
     * ValidCodeList.validCodes holds these same seven codes in the same order.
     */
    public static final List codeListP = Arrays.asList("00011", "2ZZ11", "30013", "30313", "30613", "30813", "31127");

    public static final List codeListQ = Arrays.asList("30111");

    /**
     * Shares "30013", "30313" and "30613" with codeListP and "30111" with codeListQ; "30412" is in
     * none of the other lists.
     */
    public static final List codeListR = Arrays.asList("30013", "30111", "30313", "30412", "30613");
}
