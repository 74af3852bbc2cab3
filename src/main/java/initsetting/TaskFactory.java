/*
 * Returns a new InitSettingPreTask on each call; TaskInjector assigns its collaborators
 * separately.
 */
package initsetting;

import di.ScopedFactory;

public abstract class TaskFactory implements ScopedFactory
{
    public static InitSettingPreTask create()
    {
        return new InitSettingPreTask();
    }
}
