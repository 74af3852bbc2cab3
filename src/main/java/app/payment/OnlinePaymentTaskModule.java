package app.payment;

public abstract class OnlinePaymentTaskModule implements X0.b_2
{
    /**
     * Returns a new task on each call; its fields stay null until injected.
     */
    public static OnlinePaymentStartupCheckTask provideStartupCheckTask()
    {
        return new OnlinePaymentStartupCheckTask();
    }
}
