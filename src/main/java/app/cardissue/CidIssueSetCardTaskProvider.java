package app.cardissue;

/**
 * Creates CidIssueSetCardTask through its package-private constructor.
 */
public abstract class CidIssueSetCardTaskProvider implements X0.b_2 {
    public static CidIssueSetCardTask create() {
        return new CidIssueSetCardTask();
    }
}
