package initsetting;

/**
 * Each call returns a new IssuerInfoTask; nothing is shared.
 */
public abstract class OperationParamsFactory implements di.Factory {
    public static IssuerInfoTask createParams() {
        return new IssuerInfoTask();
    }
}
