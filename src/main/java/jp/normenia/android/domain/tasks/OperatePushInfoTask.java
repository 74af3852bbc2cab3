/*
 * Turns push notifications on or off from the single Boolean parameter and reports success as a
 * boolean to OperatePushInfoListener. runInBackground runs a precheck that depends on the
 * direction, then asks registrar to reconcile the requested state with idProvider's flag and
 * token. OperatePushInfoTaskInjector must fill the four public fields before a run.
 */
package jp.normenia.android.domain.tasks;

import app.store.AppDataStore;
import push.AppDataProvider;
import push.LaunchSettings;
import push.PreferenceStore;
import jp.normenia.android.shared.log.DcmLog;

/**
 * プッシュ通知を操作する。
 */
public class OperatePushInfoTask extends BaseCardTask<Boolean, Void, Boolean> {
    public interface OperatePushInfoListener {
        /**
         * 操作結果
         *
         * @param result true:成功, false:失敗
         */
        void onOperatePushInfoTaskResult(boolean result);
    }

    public AppDataStore appData;

    public LaunchSettings registrar;

    public AppDataProvider playServicesChecker;

    public PreferenceStore idProvider;

    private OperatePushInfoListener listener;

    public OperatePushInfoTask() {
    }

    /**
     * Only isEnable[0] is read, so an empty array or a null element fails. Enabling with
     * isPushAgainEnabled false returns false without calling registrar. Disabling sets the
     * clicked-after-button flag and always reaches isMatching, whose answer becomes the result.
     */
    protected Boolean runInBackground(Boolean... isEnable) {

        DcmLog.enter("OperatePushInfoTask", "doInBackground");

        boolean enabledParam = isEnable[0];
        boolean result;

        if (enabledParam) {
            result = playServicesChecker.isPushAgainEnabled();
        } else {
            appData.setClickedAfterButtonFlag(true);
            result = true;
        }

        if (result) {
            result = registrar.isMatching(enabledParam, idProvider.isFlagSet(), idProvider.getToken());
        } else {
            DcmLog.d("OperatePushInfoTask", "Fail getRegistrationIdWithGooglePlayServiceCheck()");
        }

        if (!result) {
            DcmLog.d("OperatePushInfoTask", "Fail setRegistrationId()");
        }

        DcmLog.exit("OperatePushInfoTask", "doInBackground result = " + result);
        return result;
    }

    protected void onProgressUpdate(Void... values) {

    }

    /**
     * Empty, so a cancelled run never reaches the listener.
     */
    protected void notifyCancelled(Boolean result) {

    }

    /**
     * The Boolean is unboxed for the listener's boolean parameter, so it must not be null.
     */
    protected void notifyPostExecute(Boolean resultParam) {
        DcmLog.enter("OperatePushInfoTask", "onPostExecute result = " + resultParam);

        if (null != listener) {
            listener.onOperatePushInfoTaskResult(resultParam);
        }

        DcmLog.exit("OperatePushInfoTask", "onPostExecute");
    }

    public void setListener(OperatePushInfoListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Boolean... params) {
        // Unlike the other tasks here, params is passed through, because the enable flag arrives
        // as its first element.
        return runInBackground(params);
    }

    @Override
    protected void onCancelled(Boolean result) {
        notifyCancelled(result);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        notifyPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
    }
}
