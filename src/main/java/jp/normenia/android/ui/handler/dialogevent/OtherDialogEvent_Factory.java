/*
 * Stateless factory for OtherDialogEvent. create() returns one shared factory, and each get()
 * builds a new event object.
 */
package jp.normenia.android.ui.handler.dialogevent;

import di.ScopedFactory;

public final class OtherDialogEvent_Factory implements ScopedFactory<OtherDialogEvent> {
    @Override
    public OtherDialogEvent get() {
        return newInstance();
    }

    public static OtherDialogEvent_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static OtherDialogEvent newInstance() {
        return new OtherDialogEvent();
    }

    /**
     * INSTANCE is created when the holder class is first used, which is the first create() call.
     */
    private static final class InstanceHolder {
        private static final OtherDialogEvent_Factory INSTANCE = new OtherDialogEvent_Factory();
    }
}
