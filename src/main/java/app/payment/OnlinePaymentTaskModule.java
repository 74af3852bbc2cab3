/*
 * Static factory returning a new task on each call; its collaborators stay null until
 * TaskMembersInjector assigns them.
 */
package app.payment;

public abstract class OnlinePaymentTaskModule implements di.Factory
{
    public static OnlinePaymentStartupCheckTask provideStartupCheckTask()
    {
        return new OnlinePaymentStartupCheckTask();
    }
}
