/*
 * Static setters that write the task's three package-private fields directly. buildStartupResult
 * calls memberInfo first, then repository and areaChecker, so each needs to be assigned before the
 * task runs.
 */
package app.payment;

import auth.usecase.AuthDevice;
import app.device.state.DeviceStateSource;

public abstract class TaskMembersInjector implements dagger.MembersInjector
{
    public static void injectMemberInfo(OnlinePaymentStartupCheckTask instance, AuthDevice memberInfo)
    {
        instance.memberInfo = memberInfo;
    }

    public static void injectAreaChecker(OnlinePaymentStartupCheckTask instance, DeviceStateSource areaChecker)
    {
        instance.areaChecker = areaChecker;
    }

    public static void injectRepository(OnlinePaymentStartupCheckTask instance, StartupRepository repository)
    {
        instance.repository = repository;
    }
}
