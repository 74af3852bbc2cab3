/*
 * Disables one DalteTec card and then refreshes the card lists. setParam stores the DalteTecInfo.
 * preExecute rejects an empty cid, issuer code or pattern number. executeOperation runs
 * DeleteDalteTecTask, then CardOperation's fetchCidList and fetchDalteTecInfo. Each failing stage
 * throws an OperationException carrying this class's tag and the card's issuer code and pattern
 * number.
 */
package initsetting;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.TimeoutException;

import app.card2.DeleteDalteTecTask;
import app.processing.ProcessingResult;
import app.task.params.CardInfoTaskParams;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

/**
 * このクラスは、エリアに登録されているカードを無効フラグに設定するクラスです。
 * <p/>
 * エリアカードの無効化は、このクラスのexecuteメソッド、またはオブジェクトを直接利用して以下の3つ
 * の処理を順に実行します。
 * <ol>
 * <li>エリアカードの無効化</li>
 * <li>DBカードの更新</li>
 * <li>{@link GetDalteTecInfoTask}の実行</li>
 * </ol>
 *
 * @see GetDalteTecInfoTask
 */
public class DeleteDalteTecOperation extends CardOperation {
    /**
     * Filled by DeleteDalteTecOperationMembersInjector. It is used directly in executeOperation.
     */
    DeleteDalteTecTask deleteTask;

    /**
     * Package-private constructor, used by DeleteDalteTecOperationFactory.
     */
    DeleteDalteTecOperation(){}

    private static final String TAG = "DeleteDalteTecOperation";

    /**
     * カードID、発行者コードを指定してエリアカードを無効にします。
     * <p/>
     *
     * @return 本操作の実行結果
     */
    @Override
    protected CardOperation.OperationResult executeOperation() {
        DcmLog.enter(TAG, "execute");
        ProcessingResult result = new ProcessingResult(0);

        boolean mainSlotFlag = dalteTecInfo.isMainCard();
        String cid = dalteTecInfo.getCid();
        String issueCode = dalteTecInfo.getIssuerCode();
        String patternNumber = dalteTecInfo.getPatternNumber();

        // preExecute already throws on an empty cid, so a null parameter is not reached through
        // run().
        CardInfoTaskParams performParam = null;
        if (cid != null) {
            performParam = new CardInfoTaskParams(cid);
        }

        // The parameters are set once, so every retry in executeDeleteDalteTec reuses them.
        deleteTask.setParameters(performParam);

        result = executeDeleteDalteTec();
        // Code 1000 comes only from a timeout in executeDeleteDalteTec. Any other failure, handled
        // or not, still goes on to the list refresh below.
        if (result.getCode() == 1000) {
            DcmLog.d(TAG, "DeleteDalteTecOperation card delete timeout.");
            throw new OperationException(operationName, issueCode, patternNumber);
        }

        // Null here means fetchCidList timed out or a handled failure was not retried.
        MfiCardInfoHolder localCardInfoHolder = fetchCidList();
        if (localCardInfoHolder == null) {
            DcmLog.exit(TAG, "execute result : STOP_STARTUP");
            throw new OperationException(operationName, issueCode, patternNumber);
        }

        List cardCidList = localCardInfoHolder.getCardCidInfoList();
        // The cid list from the fresh holder drives the DalteTec info fetch.
        List dalteTecList = fetchDalteTecInfo(cardCidList);
        if (dalteTecList == null) {
            DcmLog.exit(TAG, "execute result : STOP_STARTUP");
            throw new OperationException(operationName, issueCode, patternNumber);
        }

        DcmLog.exit(TAG, "execute");
        return null;
    }

    /**
     * 指定されたカードIDをエリアカードから削除します。
     *
     * @return 本タスクの実行結果
     */
    private ProcessingResult executeDeleteDalteTec() {
        DcmLog.enter(TAG, "executeDeleteDalteTec");
        boolean isLoop = true;
        ProcessingResult result = new ProcessingResult(0);

        while (isLoop) {
            try {
                result = deleteTask.syncExecute(Long.MAX_VALUE);
            } catch (TimeoutException e) {
                DcmLog.e(TAG, "executeDeleteDalteTec Exception " + e);
                result = new ProcessingResult(1000);
                isLoop = false;
                break;
            }
            if (result.isSuccess()) {
                break;
            }
            // A handled failure is offered for retry and loops again when the reply's BUTTON_TYPE
            // is 0. An unhandled failure is reported once and ends the loop, unlike
            // CardOperation.fetchCidList, which loops on an unhandled result.
            if (result.isHandled()) {
                handleInterrupt(result);
                if (shouldRetry()) {
                    DcmLog.d(TAG, "executeDeleteCloudCardretry!");
                    continue;

                }
                break;
            }
            handleInterrupt(result);
            break;
        }
        DcmLog.exit(TAG, "executeDeleteDalteTec");
        return result;
    }

    /**
     * Same rule as CardOperation.isRetryRequested, but with no null check, so it expects
     * handleInterrupt to have left a non-null resultBundle.
     */
    private boolean shouldRetry() {
        int i = resultBundle.getInt("BUTTON_TYPE", Integer.MIN_VALUE);
        if (i == 0) {//リトライをする場合
            return true;
        } else {//リトライをしない場合
            return false;
        }
    }

    @Override
    protected void postExecute() {
        DcmLog.enter(TAG, "postExecute");
        super.postExecute();

        DcmLog.exit(TAG, "postExecute");
    }

    @Override
    protected void preExecute() {
        DcmLog.enter(TAG, "preExecute");
        super.preExecute();
        DcmLog.d(TAG, "DeleteDalteTecOperation preExecute() called.");
        // TextUtils.isEmpty treats null and "" alike, so each of the three fields must hold at
        // least one character.
        if (TextUtils.isEmpty(dalteTecInfo.getCid()) ||
                TextUtils.isEmpty(dalteTecInfo.getIssuerCode()) ||
                TextUtils.isEmpty(dalteTecInfo.getPatternNumber())) {
            DcmLog.d(TAG, "DeleteDalteTecOperation paramCheck falied.");
            DcmLog.d(TAG, "DeleteDalteTecOperation param isMainSlotFLg = " + dalteTecInfo.isMainCard() +
                    ", cid = " + dalteTecInfo.getCid() +
                    ", issueCode = " + dalteTecInfo.getIssuerCode() +
                    ", patternNumber = " + dalteTecInfo.getPatternNumber() + ".");
            // Thrown from preExecute, so run() never reaches executeOperation or postExecute.
            throw new OperationException(operationName, dalteTecInfo.getIssuerCode(), dalteTecInfo.getPatternNumber());
        }
        DcmLog.d(TAG, "DeleteDalteTecOperation param isMainSlotFLg = " + dalteTecInfo.isMainCard() +
                ", cid = " + dalteTecInfo.getCid() +
                ", issueCode = " + dalteTecInfo.getIssuerCode() +
                ", patternNumber = " + dalteTecInfo.getPatternNumber() + ".");
        DcmLog.exit(TAG, "preExecute");
    }

    /**
     * Must be called before run(). It sets the dalteTecInfo that preExecute reads and the
     * operationName carried by every OperationException.
     */
    public void setParam(OperationTasks task, DalteTecInfo dalteTecInfo) {
        DcmLog.enter(TAG, "setParam");
        super.setTask(task);
        operationName = TAG;
        this.dalteTecInfo = dalteTecInfo;
        DcmLog.exit(TAG, "setParam");
    }

}
