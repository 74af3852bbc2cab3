/*
 * Starts card issuance and reports the outcome on the default EventBus. checkIssueCard builds an
 * IssueCardRequest. If the app was launched from another app, a main card exists and the
 * foreground-disable flag is set, it first fetches the card list: a successful fetch then issues
 * the card, and a failed one posts a DepositCardEvent. Issuance posts an ExtendedResult that
 * carries the linkage data. taskStatusMap records which step started last so that
 * doRetryCheckIssueCard can rerun it. The injected fields are used without checks, so they must be
 * set before any public method runs.
 */
package app.card.register;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.card.ValidCodeList;
import app.card2.GetCardCidListTask;
import app.card2.IssueDalteTecPreTask;
import org.greenrobot.eventbus.EventBus;
import app.felica.FelicaResult;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;
import app.task.params.IssueCardRequest;
import app.processing.ProcessingResult;
import app.startup2.StartupStatusCallbacks;
import app.store.AppDataStore;

public class RegisterCardUseCase {

    /**
     * Names the two steps whose most recent start is tracked for retry.
     */
    private enum CardTaskId {
        GET_CARD_LIST,
        ISSUE_CLOUD_CARD_TASK,
    }

    /**
     * Holds at most one entry, always mapped to true, because setTaskId clears the map before each
     * put. A missing key means that step was not the last one started.
     */
    private final Map taskStatusMap = new HashMap<CardTaskId, Boolean>();

    AppDataStore cardDataHelper;

    IssueDalteTecPreTask issueCardTask;

    StartupStatusCallbacks mfiSupport;

    CardRepository cardRepository;

    GetCardCidListTask cardListTask;

    /**
     * Package-private, so instances are created by RegisterCardUseCaseFactory or by other code in
     * this package.
     */
    RegisterCardUseCase() { }

    /**
     * Routes the fetch callback to the private doIssueCard of the given instance.
     */
    static void invokeIssueCard(final RegisterCardUseCase useCase, final IssueCardRequest request) {
        useCase.doIssueCard(request);
    }

    // カードリスト取得
    private void doGetCardList(final IssueCardRequest request) {
        DcmLog.enter("RegisterCardUseCase", "doGetCardList");

        // Marks the card list as the step to retry and drops any earlier issue marker.
        setTaskId(CardTaskId.GET_CARD_LIST);

        // Sets up the list task for an in-task refresh before the callback is attached and the
        // task is run.
        cardListTask.setThroughEndFelica(true);
        cardListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);

        // The anonymous callback captures request, so a successful fetch issues the card with the
        // same parameters.
        cardListTask.setCallback(new CardListCallback2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onCompleted(final FelicaResult result, final MfiCardInfoHolder cards) {
                DcmLog.enter("RegisterCardUseCase", "doGetCardList#onCompleted");

                if (result.isSuccess()) {
                    // On success the flow moves straight into issuance, which moves the retry
                    // marker to the issue step.
                    invokeIssueCard(RegisterCardUseCase.this, request);
                }
                else {
                    final EventBus eventBus = EventBus.getDefault();
                    // With no bus there is nobody to notify, so this failure is only logged.
                    if (eventBus == null) {
                        DcmLog.exit("RegisterCardUseCase", "doGetCardList#onCompleted eventBus is null");
                        return;
                    }

                    // 失敗結果をイベントとして通知する
                    final DepositCardEvent ev = new DepositCardEvent();
                    ev.setResult(result);
                    ev.setExtras(result.getExtras());

                    eventBus.post(ev);
                }

                DcmLog.exit("RegisterCardUseCase", "doGetCardList#onCompleted");
            }

        });

        // 処理の実行
        cardListTask.manageExecute();

        DcmLog.exit("RegisterCardUseCase", "doGetCardList");
    }

    // カード発行
    private void doIssueCard(final IssueCardRequest request) {
        DcmLog.enter("RegisterCardUseCase", "doIssueCard");

        // The check runs before setTaskId, so a null or false entry means the issue step is not
        // yet marked. If an earlier doIssueCard on this instance left the entry true, clearing is
        // skipped. Retries never pass through here, because they call manageExecute directly.
        if (taskStatusMap.get(CardTaskId.ISSUE_CLOUD_CARD_TASK) == null ||
                Boolean.FALSE.equals(taskStatusMap.get(CardTaskId.ISSUE_CLOUD_CARD_TASK))) {
            // カード発行タスクの初回実行時のみキャンペーン情報を削除する
            cardDataHelper.clearCampaign();
        }

        // Must come after the campaign check, because it sets the marker that the check reads.
        setTaskId(CardTaskId.ISSUE_CLOUD_CARD_TASK);

        issueCardTask.setParameters(request);
        issueCardTask.setCallback(new IssueCardCallback() {
            @Override
            public void onStart() { }

            @Override
            public void onProgress(int progress) { }

            @Override
            public void onCompleted(final ProcessingResult result, final String linkageData) {
                DcmLog.enter("RegisterCardUseCase", "doIssueCard#onCompleted");

                final EventBus eventBus = EventBus.getDefault();

                final ExtendedResult ev = new ExtendedResult();

                // A null extras bundle is replaced by an empty one so the linkage data key can
                // always be added.
                Bundle bundle = result.getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                // Linkage data may be null, and putString then stores null under the key.
                bundle.putString("PARAM_KEY_LINKAGEDATA", linkageData);
                ev.setExtras(bundle);

                // Posted whether the result is a success or a failure; subscribers must inspect
                // the result themselves.
                ev.setResult(result);

                eventBus.post(ev);

                DcmLog.exit("RegisterCardUseCase", "doIssueCard#onCompleted");
            }
        });

        // 処理の実行
        issueCardTask.manageExecute();

        DcmLog.exit("RegisterCardUseCase", "doIssueCard");
    }

    private void setTaskId(final CardTaskId taskId) {
        DcmLog.enter("RegisterCardUseCase", "setTaskId taskId:" + taskId);

        // Clearing first keeps exactly one step marked, so a retry reruns only the most recent
        // step.
        taskStatusMap.clear();
        taskStatusMap.put(taskId, true);

        DcmLog.exit("RegisterCardUseCase", "setTaskId");
    }

    /**
     * カード発行の前チェック<br>
     * カードリストの取得を行うか決め、結果によっていつでもカード発行を呼び出せる。
     */
    public void checkIssueCard(final int serviceKind,
                               final String issuerCode, final String patternNumber,
                               final String accessCode, final String password,
                               final boolean disableForegroundCard, final boolean isLaunchFromExternalApp) {
        DcmLog.enter("RegisterCardUseCase", "checkIssueCard");

        // Note the argument order: password is passed before accessCode, the reverse of this
        // method's own parameters.
        final IssueCardRequest request = new IssueCardRequest(
                serviceKind, issuerCode, patternNumber, password, accessCode, disableForegroundCard);

        final boolean existMainCard = cardRepository.hasMainCard();
        DcmLog.d("RegisterCardUseCase", "checkIssueCard existMainCard : " + existMainCard +
                ", isLaunchFromExternalApp : " + isLaunchFromExternalApp +
                ", isDisableForegroundCard : " + disableForegroundCard);

        // All three conditions must hold. For example, an external launch with a main card but the
        // flag false issues the card at once.
        if (isLaunchFromExternalApp && existMainCard && disableForegroundCard) {
            // 他アプリ経由
            // かつ メインカードがある場合に、フォアグランド発行カードでない時のみカードリストを取得する
            doGetCardList(request);

        } else {
            // それ以外は即時にカード発行を呼び出す
            doIssueCard(request);
        }
        DcmLog.exit("RegisterCardUseCase", "checkIssueCard");
    }

    /**
     * カード発行トライ<br>
     * 以前に実行したタスクを再実行します。
     */
    public void doRetryCheckIssueCard() {
        DcmLog.enter("RegisterCardUseCase", "doRetryCheckIssueCard");

        // GET_CARD_LIST is checked first, but the map never holds both keys, so at most one task
        // reruns. If no check has run yet, the map is empty and nothing runs.
        if (Boolean.TRUE.equals(taskStatusMap.get(CardTaskId.GET_CARD_LIST))) {
            DcmLog.d("RegisterCardUseCase", "doRetryCheckIssueCard GET_CARD_LIST");
            cardListTask.manageExecute();

        } else if (Boolean.TRUE.equals(taskStatusMap.get(CardTaskId.ISSUE_CLOUD_CARD_TASK))) {
            DcmLog.d("RegisterCardUseCase", "doRetryCheckIssueCard ISSUE_CLOUD_CARD_TASK");
            issueCardTask.manageExecute();
        }

        DcmLog.exit("RegisterCardUseCase", "doRetryCheckIssueCard");
    }

    public String getCardName() {
        DalteTecInfo info = cardRepository.getDalteTec();
        // Missing card info yields an empty name rather than null.
        if (info == null) {
            return "";
        }
        return info.getName();
    }

    public DalteTecInfo findDalteTec(final String cardId, final String cardKey) {
        return cardRepository.findDalteTec(cardId, cardKey);
    }

    public boolean hasDalteTec() {
        // True when the repository currently has a card info entry.
        return cardRepository.getDalteTec() != null;
    }

    public boolean isMfiSupportApplication() {
        DcmLog.enter("RegisterCardUseCase", "isMfiSupportApplication");

        // Passes mfiSupport.isStartupBlocked through unchanged and adds only logging.
        boolean result = mfiSupport.isStartupBlocked();

        DcmLog.exit("RegisterCardUseCase", "isMfiSupportApplication result: " + result);

        return result;
    }
}
