/*
 * Returns a fresh InitSettingCardTaskForMFIArea on each call; CardTaskMembersInjector fills its
 * fields.
 */
package initsetting;

import di.ScopedFactory;

public abstract class CardTaskFactory implements ScopedFactory {
    public static InitSettingCardTaskForMFIArea createCardTask() {
        return new InitSettingCardTaskForMFIArea();
    }

}
