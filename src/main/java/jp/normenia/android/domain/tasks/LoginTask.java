/*
 * Checks login status over FeliCa and hands a ResultHolder to the LoginCallback. runInBackground
 * opens the session, runs WalletAppLoginStatusRequester and closes the session in a finally. Any
 * exception swaps the default result for one from FelicaResult.fromException. LoginTaskInjector
 * supplies appData and felicaCard.
 */
package jp.normenia.android.domain.tasks;

import app.processing.ProcessingResult;
import app.felica.FelicaResult;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import login.LoginCallback;
import login.ResultHolder;
import login.WalletAppLoginStatusRequester;
import jp.normenia.android.shared.log.DcmLog;

/**
 * FeliCa セッション内でログイン状態の要求を実行する。
 */
public class LoginTask extends BaseCardTask<Void, Void, ResultHolder> {

    private final String logTag = "LoginTask";

    private LoginCallback listener;

    AppDataStore appData;

    FelicaCardApi felicaCard;

    public LoginTask() {
        super();
    }

    protected ResultHolder runInBackground(Void... params) {
        DcmLog.enter(logTag, "doInBackground");

        ResultHolder event = new ResultHolder();
        // Default result, returned unchanged unless the requester throws.
        event.setResult(new ProcessingResult(0));

        // FeliCa
        DcmLog.d(logTag, "startFeliCa() from %s#doInBackground", logTag);
        // startFelica sits outside the try, so endFelica runs only once startFelica has returned;
        // if startFelica throws, the exception leaves runInBackground.
        felicaCard.startFelica();
        try {
            WalletAppLoginStatusRequester statusRequester = new WalletAppLoginStatusRequester(felicaCard);
            statusRequester.execute();
        } catch (Exception e) {
            DcmLog.e(logTag, e);
            // appData is read only here, to pass the home-displayed flag and busy-retry setting
            // into the error result.
            event.setResult(FelicaResult.fromException(e, appData.getHomeDisplayedFlag(), appData.getFelicaRetryForBusy()));
        } finally {
            DcmLog.d(logTag, "endFeliCa() from %s#doInBackground", logTag);
            felicaCard.endFelica();
        }

        DcmLog.exit(logTag, "doInBackground, event.getResult: " + event.getResult());

        return event;
    }

    protected void onProgressUpdate(Void... progress) {

    }

    /**
     * Only logs, so a cancelled login never reaches the listener.
     */
    protected void notifyCancelled(ResultHolder event) {
        DcmLog.enter(logTag, "onCancelled");
        DcmLog.exit(logTag, "onCancelled");
    }

    protected void notifyPostExecute(ResultHolder event) {
        DcmLog.enter(logTag, "onPostExecute");

        // Without a listener the result is dropped.
        if (null != listener) {
            listener.onLoginResult(event);
        }
        DcmLog.exit(logTag, "onPostExecute");
    }

    public void setListener(LoginCallback listener) {
        this.listener = listener;
    }

    @Override
    protected ResultHolder doInBackground(Void... params) {
        return runInBackground();
    }

    @Override
    protected void onCancelled(ResultHolder result) {
        notifyCancelled(result);
    }

    @Override
    protected void onPostExecute(ResultHolder result) {
        notifyPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
    }
}
