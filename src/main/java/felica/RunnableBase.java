/*
 * Serves as the base for a unit of Felica work handed to another thread. It holds the Felica and
 * MfiClient objects, the result, the recorded error, a nesting depth and a latch, all set by
 * callers before use. activate turns Felica on through an ActivateListener unless the shared
 * FelicaHandler already reports it active, then calls the subclass's open; inactivate calls close
 * and then turns Felica off unless continuous processing is on. initLock must run before await or
 * signal, and await blocks until signal releases the latch. The depth and silent-start retry
 * counters are only stored and adjusted here, with no limits enforced.
 */
package felica;

import android.content.Context;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.mfi.MfiClient;

import java.util.concurrent.CountDownLatch;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.MfiSilentStartException;
import jp.normenia.android.shared.log.DcmLog;

abstract class RunnableBase implements Runnable {
    private final String name = "RunnableBase";
    /**
     * Stack of the thread that constructed this object, returned unchanged by getStackTrace.
     */
    private final StackTraceElement[] stackTrace;
    /**
     * Null until initLock; signal and await throw NullPointerException before it.
     */
    private CountDownLatch condition = null;
    private int timeout = 0;
    /**
     * initDepth sets both depth fields; decrementDepth lowers depth and resetDepth restores it:
     * initDepth(3), two decrements, then resetDepth gives 3 again.
     */
    private int depth = 0;
    private int initialDepth = 0;
    private Felica felica = null;
    private MfiClient mfiClient = null;
    /**
     * Replaced by each handleError call and cleared by cleanHandledError.
     */
    private Exception handledError = null;
    private Object result = null;
    
    //　サイレントスタートリトライ回数
    private int silentStartRetryCount = 0;
    
    private int silentStartCode = 0;
    
    /**
     * Shared singleton; its activated flag is set in activate and cleared by the failure branches
     * there and by inactivateFelicaQuietly.
     */
    private final FelicaHandler status;

    @Override
    abstract public void run();

    abstract public AccessType getAccessType();

    abstract protected void open(Context context) throws FelicaException, InterruptedException, MfiClientExecutorException, MfiSilentStartException;

    /**
     * Called first by inactivate; MfiRunnable stops its client here.
     */
    abstract protected void close() throws FelicaException, InterruptedException, MfiClientExecutorException;
            
    RunnableBase() {
        this.stackTrace = Thread.currentThread().getStackTrace();
        this.status = FelicaHandler.getInstance2();
    }

    /**
     * 例外発生時に呼ばれる。ログ出力のみ行う。
     */
    public void onHandledException(final Exception error) {
        // The error argument is ignored; only method entry is logged.
        DcmLog.enter("RunnableBase","onHandledException() execute.");
    }
    
    void resetDepth() {
        depth = initialDepth;
    }

    /**
     * {@link com.felicanetworks.mfc.Felica} を設定。
     *
     * @param felica 設定する {@link com.felicanetworks.mfc.Felica}。
     */
    void setFelica(final Felica felica) {
        DcmLog.d("RunnableBase","set felica : " + felica);
        this.felica = felica;
    }

    /**
     * {@link MfiClient} を設定。
     *
     * @param mfiClient 設定する {@link MfiClient}。
     */
    void setMfiClient(final MfiClient mfiClient) {
        final String tempMsg;
        if(mfiClient == null){
            tempMsg = "null";
        }
        else{
            tempMsg = mfiClient.toString();
        }
        DcmLog.d("RunnableBase","set MfiClient : " + tempMsg);
        // Null is stored as given; MfiRunnable then skips its silent start and stop.
        this.mfiClient = mfiClient;
    }

    /**
     * 実行後の結果を設定。
     *
     * @param result 設定する結果。
     */
    void setResult(final Object result) {
        DcmLog.enter("RunnableBase","setResult() enter.");
        this.result = result;
        DcmLog.exit("RunnableBase","setResult() exit.");
    }

    /**
     * サイレントスタートコードをセットします。
     *
     * @param silentStartCode 
     */
    public void setSilentStartCode(final int silentStartCode){
        DcmLog.enter("RunnableBase","setSilentStartCode() enter.");
        DcmLog.d("RunnableBase","setSilentStartCode code = " + silentStartCode);
        // Read by MfiRunnable for silent start, where 0 lets a requested wallet activity be
        // launched.
        this.silentStartCode = silentStartCode;
        DcmLog.exit("RunnableBase","setSilentStartCode() exit.");
    }
    
    /**
     * タイムアウト値を設定。
     *
     * @param timeout 設定するタイムアウト値。
     */
    void setTimeout(final int timeout) {
        DcmLog.enter("RunnableBase","setTimeout() enter.");
        this.timeout = timeout;
        DcmLog.exit("RunnableBase","setTimeout() exit.");
    }

    /**
     * ロックを解除する。
     */
    void signal() {
        DcmLog.enter("RunnableBase","signal() enter.");
        log(String.format("signal() [S] > condition = %s", condition));
        // Counting down an already released latch has no effect, so repeated signals are harmless;
        // after a new initLock, signal releases only the new latch.
        condition.countDown();
        DcmLog.exit("RunnableBase","signal() exit.");
    }

    /**
     * 有効化と起動処理をする。
     * 呼び出し元とは別スレッドでコールバックが呼ばれるので、
     * 呼び出し元との同期を取るためのロックを用意する。
     *
     * @param context アプリケーションコンテキスト。
     * @param grayZoneServiceCodes グレーゾーン代表サービスコード。
     * @throws InterruptedException 内部エラーが発生。
     */
    public boolean activate(Context context, String[] grayZoneServiceCodes)
            throws FelicaException, InterruptedException, MfiClientExecutorException, MfiSilentStartException {

        DcmLog.enter("RunnableBase","activate() enter.");
        // When Felica is not yet active, a null Felica makes activateFelica throw
        // NullPointerException.
        final Felica felica = getFelica();
        log(String.format("activate() [S] > context = %s, felica = %s", context, felica));
        final ActivateListener listener = new ActivateListener();

        if (!status.isFelicaActivated()) {
            try {
                // Called only when the shared flag reports Felica inactive, so repeated
                // activations skip this call while the flag stays set.
                felica.activateFelica(grayZoneServiceCodes, listener);
            } catch (final FelicaException e) {
                DcmLog.e("RunnableBase",e.getMessage());
                // The listener is also marked finished on this path and in the already-active
                // branch; the branches below read its success flag and code.
                listener.finished();
            }
            // The shared flag is set before the outcome is known. The failure branches clear it
            // again.
            status.setFelicaActivated(true);
        } else {
            listener.finished();
        }

        if (listener.isSuccess()) {
            log("activate() activate finished.");
            try {
                // 有効化された後の処理をするメソッドを呼び出す。
                open(context);
            } catch (final Exception error) {
                logErrorMessage("activate() catch error. " + error);
                // MfiSilentStartException leaves Felica active and is rethrown; any other error
                // first runs inactivate, and if that throws, its exception replaces the original.
                if (!(error instanceof MfiSilentStartException)) {
                    inactivate();
                }
                throw error;
            }

            DcmLog.exit("RunnableBase","activate() exit.");
            return true;
        } else if (listener.getCode() == 7) {
            logErrorMessage("activate() felica access conflict. ");
            status.setFelicaActivated(false);
            return false;
        } else if (listener.getCode() == 100) {
            logErrorMessage("activate() mfi client version error. ");
            status.setFelicaActivated(false);
            throw new MfiClientExecutorException(61441, listener.getCode(), listener.getMessage());
        }
        else {
            DcmLog.w("RunnableBase","listener error : code=" + listener.getCode() + " : " + listener.getMessage());
            status.setFelicaActivated(false);
            throw new ApplicationRuntimeException(listener.getMessage());
        }
    }

    /**
     * 呼び出し元とは別スレッドの処理が終わるのを待つ。
     *
     * @throws InterruptedException 内部エラーが発生。
     */
    void await() throws InterruptedException {
        DcmLog.enter("RunnableBase","await() enter.");
        log(String.format("await() [S] > condition = %s", condition));
        // Blocks with no timeout until signal counts the latch down; if it was already released it
        // returns at once.
        condition.await();
        DcmLog.exit("RunnableBase","await() exit.");
    }

    /**
     * 執行中の別スレッドで実行時例外が発生している場合はクリアする。
     */
    void cleanHandledError() {
        DcmLog.enter("RunnableBase","cleanHandledError() enter.");
        this.handledError = null;
        DcmLog.exit("RunnableBase","cleanHandledError() exit.");
    }

    /**
     * 実行プロセスをログに記録する。
     *
     * @param message ログメッセージ
     */
    protected void log(final String message) {
        DcmLog.d("RunnableBase","+++++ " + message);
    }

    /*
     * 再帰処理時にネスト変数をデクリメントする。
     */
    void decrementDepth() {
       // No lower bound is applied, so depth can go negative.
       depth--;
    }

    /**
     * 執行中に発生した例外を記録する。
     *
     * @param error 例外
     */
    protected void logException(final Exception error) {
        DcmLog.e("RunnableBase", error);
    }

    /**
     * 実行プロセスのエラーメッセージを記録する。
     *
     * @param message ログメッセージ
     */
    protected void logErrorMessage(final String message) {
        DcmLog.e("RunnableBase","+++++ " + message);
    }

    /**
     * 実行プロセスを無効化後リソースを解放する。
     *
     * @throws InterruptedException 内部エラーが発生。
     * @throws MfiClientExecutorException MfiClientExecutorよりの例外が発生。
     */
    public void inactivate() throws FelicaException, InterruptedException, MfiClientExecutorException {
        DcmLog.enter("RunnableBase","inactivate() enter.");
        // close always runs first, and if it throws, Felica is not turned off. Felica is turned
        // off only when continuous processing is off and the shared flag says it is active, so
        // during continuous processing it stays on after close.
        close();
        if (!status.isContinuousProcessing()) {
            if (status.isFelicaActivated()) {
                log(String.format("inactivate() [S] > felica = %s", getFelica()));
                inactivateFelicaQuietly();
            }
        }
        DcmLog.exit("RunnableBase","inactivate() exit.");
    }

    /**
     * {@link com.felicanetworks.mfc.Felica} を取得。
     *
     * @return mFelica 設定された {@link com.felicanetworks.mfc.Felica}。
     */
    public Felica getFelica() {
        DcmLog.enter("RunnableBase","getFelica() execute.");
        // Returns null until setFelica is called.
        return felica;
    }

    /**
     * 実行中に発生した例外を取得。
     *
     * @return handledError 処理中に発生した例外。
     */
    Exception getHandledError() {
        DcmLog.enter("RunnableBase","getHandledError() execute.");
        return handledError;
    }

    /**
     * {@link MfiClient} を取得。
     *
     * @return mfiClient 設定された {@link MfiClient}。
     */
    MfiClient getMfiClient() {
        DcmLog.enter("RunnableBase","getMfiClient() execute.");
        return mfiClient;
    }
    
    /**
     * 実行後の結果を取得。
     *
     * @return result 設定された実行結果。
     */
    Object getResult() {
        DcmLog.enter("RunnableBase","getResult() execute.");
        // Set by a subclass's run through setResult; null until then.
        return result;
    }

    /**
     * ネストの深さを取得。
     *
     * @return ネストの深さ。
     */
    int getDepth() {
        return depth;
    }

    /**
     * スタックトレースを取得。
     *
     * @return スタックトレース。
     */
    public StackTraceElement[] getStackTrace() {
        DcmLog.enter("RunnableBase","getStack() execute.");
        return stackTrace;
    }
        
    /**
     * サイレントスタートの時定義されたコードを取得します。<br/>
     * 引数で送信する場合に使用されます。
     * @return
     */
    public int getSilentStartCode(){
        DcmLog.enter("RunnableBase","getSilentStartCode() execute.");
        DcmLog.d("RunnableBase","getSilentStartCode code = " + silentStartCode);
        return silentStartCode;
    }
    
    /**
     * サイレントスタートのリトライ回数を返します。
     * @return 
     */
    int getSilentStartRetryCount(){
        DcmLog.d("RunnableBase","getSilentStartRetryCount retryCount = " + silentStartRetryCount);
        return silentStartRetryCount;
    }

    /**
     * 実行時例外をハンドル。
     * エラー種別で分けてログを記録する。
     * 記録後は{@link RunnableBase}で保持。
     *
     * @param error 例外。
     */
    public void handleError(final Exception error) {
        DcmLog.enter("RunnableBase","handleError() enter.");
        if (error instanceof FelicaException) {
            final FelicaException felicaException = (FelicaException)error;
            // ID 5 with type 11 is logged as a warning without a stack trace; every other
            // FelicaException and any non-Felica error are logged with their stack.
            if (felicaException.getID() == 5
                    && felicaException.getType() == 11) {
                DcmLog.w("RunnableBase",String.format("handleError() [S] > AreaNotFound. error = %s, id = %s, type = %s", error, felicaException.getID(), felicaException.getType()));
            } else {
                DcmLog.e("RunnableBase",String.format("handleError() [S] > FelicaException error = %s, id = %s, type = %s", error, felicaException.getID(), felicaException.getType()));
                logException(error);
            }
        } else {
            DcmLog.e("RunnableBase",String.format("handleError() [S] > error = %s", error));
            DcmLog.e("RunnableBase", error);
        }
        // Stored in every case, replacing the previous error, so getHandledError returns only the
        // latest one.
        handledError = error;
        DcmLog.exit("RunnableBase","handleError() exit.");
    }

    /**
     * 実行結果を文字列化する。
     *
     * @return 文字列化した実行結果。
     */
    @Override
    public String toString() {
        // The name is fixed, so subclasses and wrappers also print RunnableBase followed by their
        // hash code in hex; MfiRunnable logs use this as the instance.
        return name + "@" + Integer.toHexString(hashCode());
    }

    /**
     * サイレントスタートのリトライ回数を1足します。
     */
    void incrementSilentStartRetryCount(){
        DcmLog.d("RunnableBase","incrementSilentStartRetryCount retryCount " + silentStartRetryCount + " ⇒ " + (silentStartRetryCount+1));

        // Increments without any bound check.
        silentStartRetryCount++;
    }
    
    /*
     * ロックを初期化する。
     * */
    void initLock() {
        DcmLog.enter("RunnableBase","initLock() enter.");
        // Each call replaces the latch with a fresh one of count 1; a thread still waiting on the
        // old latch is not released by later signals.
        this.condition = new CountDownLatch(1);
        DcmLog.exit("RunnableBase","initLock() exit.");
    }

    /*
     * ネストの深さをセットする。
     */
    void initDepth(final int depth) {
        this.depth = depth;
        this.initialDepth = depth;
    }

    
    /**
     * サイレントスタートのリトライ回数を0に初期化します。
     */
    void resetSilentStartRetryCount(){
        DcmLog.d("RunnableBase","initSilentStartRetryCount retryCount 0 reset");   
        silentStartRetryCount = 0;
    }

    /**
     * インアクティベートをします(エラー時にFelicaExceptionが発生した場合でもLogをとるだけのメソッド).標準のinactivateメソッドではエラー時に例外を発生させるため、それを補う形となります。<br>
     * 
     */
    private void inactivateFelicaQuietly() {
        DcmLog.enter("RunnableBase","inactivateFelicaQuietly() enter.");
        try {
            // A null Felica here throws NullPointerException, which is not caught, though the
            // finally block still clears the flag.
            getFelica().inactivateFelica();
        } catch (final FelicaException exception) {
            DcmLog.w("RunnableBase","inactivate:FelicaException:id=%d, type=%d", exception.getID(), exception.getType());
        } finally {
            // Clearing the flag even after a failed inactivation makes the next activate call
            // activateFelica again.
            status.setFelicaActivated(false);
        }
        DcmLog.exit("RunnableBase","inactivateFelicaQuietly() exit.");
    }
}
