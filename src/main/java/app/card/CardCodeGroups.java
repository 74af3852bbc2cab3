/*
 * Code groups kept as public arrays; final applies only to each array reference, so its elements
 * can still be reassigned.
 */
package app.card;

// ステータスコード・サービスコードの判定用グループ
public abstract class CardCodeGroups {
    public static final String[] codesA = new String[]{"4", "5", "6", "7"};
    public static final String[] codesB = new String[]{"90292", "90193", "90091", "90993", "90392", "A0792", "B0392"};
    /**
     * Both entries are also the last two entries of codesB.
     */
    public static final String[] codesC = new String[]{"A0792", "B0392"};
    public static final String[] codesD = new String[]{"50492", "50291", "50393", "51093", "70092", "70192", "71092"};
    public static final String[] codesE = new String[]{"30193", "30492", "30291", "50193", "50392"};
    /**
     * Joins the last two entries of codesE with both entries of codesC.
     */
    public static final String[] codesF = new String[]{"50193", "50392", "A0792", "B0392"};
    public static final String[] codesG = new String[]{"31692", "30992", "31392"};

    /**
     * Holds CodeTables.codeListN, codeListP, codeListO and codeListQ in that order, entry for
     * entry.
     */
    public static final String[] codesH = new String[]{"30193","30593","50291","50393","51093","90193","90993","00011","2ZZ11","30013","30313","30613","30813",
            "31127","30291","50291","90091","30111"};
}
