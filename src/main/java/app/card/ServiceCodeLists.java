/*
 * Fixed-size raw lists checked with contains; validCodes matches CardCodeGroups.codesH entry for
 * entry, and statusCodes matches CardCodeGroups.codesA.
 */
package app.card;

import java.util.Arrays;
import java.util.List;

public abstract class ServiceCodeLists {
    public static final List cancelCodes = Arrays.asList("90292","90193","90091","90193","90993","90193","90392");
    public static final List suspendCodes = Arrays.asList("50492","50291","50393","51093","50393","70092","70192","71092");
    public static final List validCodes = Arrays.asList("30193","30593","50291","50393","51093","90193","90993","00011","2ZZ11","30013","30313","30613","30813","31127","30291","50291","90091","30111");
    /**
     * Its three codes are the first three entries of CardCodeGroups.codesE.
     */
    public static final List holdCodes = Arrays.asList("30193","30492","30291");
    public static final List statusCodes = Arrays.asList("4","5","6","7");
}
