package account;

/**
 * Creates LoginAccountTask; LoginAccountTaskInjector fills its fields afterward.
 */
public abstract class LoginAccountTaskFactory implements di.Factory {
    public static LoginAccountTask create() {
        return new LoginAccountTask();
    }
}
