package initsetting;

/**
 * Each call returns a new IssuerInfoTask; nothing is shared.
 */
public abstract class OperationParamsFactory implements X0.b_2 {
    public static IssuerInfoTask createParams() {
        return new IssuerInfoTask();
    }
}
