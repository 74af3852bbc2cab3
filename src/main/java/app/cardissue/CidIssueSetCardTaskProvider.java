/*
 * Returns a new CidIssueSetCardTask on each call, with no fields injected.
 */
package app.cardissue;

public abstract class CidIssueSetCardTaskProvider implements di.Factory {
    public static CidIssueSetCardTask create() {
        return new CidIssueSetCardTask();
    }
}
