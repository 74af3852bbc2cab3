package initsetting;

/**
 * Each call returns a new OldCardInformationModel; nothing is shared.
 */
public abstract class OperationParamsFactory implements di.Factory {
    public static OldCardInformationModel createParams() {
        return new OldCardInformationModel();
    }
}
