/*
 * Creates a SetDcardCooperationTask whose fields stay unset until DcardTaskInjector fills them.
 */
package app.cardinfo.cooperation;

import di.Factory;

public abstract class DcardTaskFactory implements di.Factory {
    public static SetDcardCooperationTask create() {
        return new SetDcardCooperationTask();
    }
}
