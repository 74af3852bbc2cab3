/*
 * Static setters writing the use case's repository and task fields; isStartEnabled reads
 * repository, so it needs to be set before that call.
 */
package app.payment;

public abstract class UseCaseMembersInjector implements dagger.MembersInjector
{
    public static void injectRepository(OnlinePaymentStartupCheckUseCase instance, StartupRepository repository)
    {
        instance.repository = repository;
    }

    public static void injectTask(OnlinePaymentStartupCheckUseCase instance, OnlinePaymentStartupCheckTask task)
    {
        instance.task = task;
    }
}
