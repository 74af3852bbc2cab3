/*
 * Holds an injected repository and task, answers whether startup is enabled from
 * repository.isReady, and republishes results: resultListener wraps each ProcessingResult in a
 * ResultEvent and posts it to the default greenrobot EventBus for its subscribers.
 */
package app.payment;

import jp.normenia.android.shared.log.DcmLog;

public class OnlinePaymentStartupCheckUseCase
{
    public StartupRepository repository;
    protected OnlinePaymentStartupCheckTask task;
    private final String tag = "OnlinePaymentStartupCheckUseCase";
    private final ResultCallback resultListener = (result) ->
    {
        String TAG = "onResult OnlinePaymentResult";
        String TABLE = "OnlinePaymentStartupCheckUseCase";
        DcmLog.enter(TABLE, TAG);
        ResultEvent resultEvent = new ResultEvent(result);
        org.greenrobot.eventbus.EventBus.getDefault().post(resultEvent);
        DcmLog.exit(TABLE, TAG);
    };

    /**
     * Protected, so instances come from OnlinePaymentUseCaseModule.provideUseCase in the same
     * package.
     */
    protected OnlinePaymentStartupCheckUseCase()
    {
    }

    public boolean isStartEnabled()
    {
        String TAG = "isStartEnabled";
        String TABLE = "OnlinePaymentStartupCheckUseCase";
        DcmLog.enter(TABLE, TAG);
        // repository must already be injected here; the value is returned unchanged.
        boolean isStartEnable = this.repository.isReady();
        DcmLog.exit(TABLE, TAG + " = " + isStartEnable);
        return isStartEnable;
    }
}
