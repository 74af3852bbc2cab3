/*
 * Creates an InitialStatusCheckTask whose collaborators stay null until
 * InitialStatusCheckTaskInjector fills them in.
 */
package app.startup2;

/**
 * 状態チェックタスク作成子
 */
public abstract class InitialStatusCheckTaskFactory implements di.Factory {
    public static InitialStatusCheckTask create() {
        return new InitialStatusCheckTask();
    }
}
