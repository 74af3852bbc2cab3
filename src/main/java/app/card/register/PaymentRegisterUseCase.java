/*
 * Decides, from cardRepository.hasMainCard, whether to fetch the card list before issuing or to
 * issue directly, then chains the tasks through callbacks. taskStates records the one step last
 * started. retry uses it to rerun that task, and issueCard uses it to decide whether to clear the
 * campaign. A card-list failure posts a DepositCardEvent, and issue completion posts an
 * ExtendedResult carrying the linkage data.
 */
package app.card.register;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.card2.GetCardCidListTask;
import app.card2.IssueDalteTecPreTask;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.card.ValidCodeList.RefreshMode;
import app.store.AppDataStore;
import app.task.params.IssueCardRequest;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Registers a card. If a main card exists, the card list is fetched first and issuing follows on
 * success. Outcomes are posted through the bus from org.greenrobot.eventbus.EventBus.getDefault().
 */
public class PaymentRegisterUseCase {

	GetCardCidListTask cardListTask;
	IssueDalteTecPreTask issueCardTask;
	AppDataStore cardSetup;
	CardRepository cardRepository;

	/**
	 * setTaskState clears the map before each put, so it holds at most one entry, always mapped to
	 * TRUE.
	 */
	private final Map<TaskId, Boolean> taskStates = new HashMap<>();

	private void fetchCardList(final IssueCardRequest params) {
		String TAG = "DPaymentRegisterUseCase";
		DcmLog.enter(TAG, "doGetCardList");
		setTaskState(TaskId.GET_CARD_LIST);

		cardListTask.setThroughEndFelica(true);
		cardListTask.setExecutionType(RefreshMode.IN_TASK);
		cardListTask.setCallback(new CardListCallback2() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(final int progress) {
			}

			@Override
			public void onCompleted(final FelicaResult result, final MfiCardInfoHolder holderData) {
				DcmLog.enter(TAG, "doGetCardList#onCompleted");
				// Success continues to issueCard with the request captured by fetchCardList;
				// failure forwards the result and its extras as a DepositCardEvent.
				if (result.isSuccess()) {
					issueCard(params);
				} else {
					final org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
					if (eventBus == null) {
						DcmLog.exit(TAG, "doGetCardList#onCompleted eventBus is null");
						return;
					}
					final DepositCardEvent depositCardEvent = new DepositCardEvent();
					depositCardEvent.setResult(result);
					depositCardEvent.setExtras(result.getExtras());
					eventBus.post(depositCardEvent);
				}
				DcmLog.exit(TAG, "doGetCardList#onCompleted");
			}
		});
		cardListTask.manageExecute();
		DcmLog.exit(TAG, "doGetCardList");
	}

	private void issueCard(final IssueCardRequest params) {
		String TAG = "DPaymentRegisterUseCase";
		DcmLog.enter(TAG, "doIssueCard");
		// The campaign is cleared unless the issue step is already the current state. Example:
		// checkIssueCard with a main card sets GET_CARD_LIST, so the issue entry is null and
		// clearCampaign runs; calling issueCard again while ISSUE_CLOUD_CARD_TASK is TRUE skips
		// it. retry reruns the task directly and never clears the campaign.
		if (taskStates.get(TaskId.ISSUE_CLOUD_CARD_TASK) == null || Boolean.FALSE.equals(taskStates.get(TaskId.ISSUE_CLOUD_CARD_TASK))) {
			cardSetup.clearCampaign();
		}
		setTaskState(TaskId.ISSUE_CLOUD_CARD_TASK);

		issueCardTask.setParameters(params);
		issueCardTask.setCallback(new IssueCardCallback() {
			@Override
			public void onStart() {
			}

			@Override
			public void onProgress(final int progress) {
			}

			@Override
			public void onCompleted(final ProcessingResult result, final String linkageData) {
				DcmLog.enter(TAG, "doIssueCard#onCompleted");
				final org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
				if (eventBus == null) {
					DcmLog.exit(TAG, "doIssueCard#onCompleted eventBus is null");
					return;
				}

				final ExtendedResult returnObject = new ExtendedResult();
				Bundle b = result.getExtras();
				// A missing extras Bundle is replaced so the linkage data is always attached under
				// PARAM_KEY_LINKAGEDATA.
				if (b == null) {
					b = new Bundle();
				}
				b.putString("PARAM_KEY_LINKAGEDATA", linkageData);
				returnObject.setExtras(b);
				returnObject.setResult(result);

				eventBus.post(returnObject);
				DcmLog.exit(TAG, "doIssueCard#onCompleted");
			}
		});
		issueCardTask.manageExecute();
		DcmLog.exit(TAG, "doIssueCard");
	}

	private void setTaskState(final TaskId taskId) {
		String TAG = "DPaymentRegisterUseCase";
		DcmLog.enter(TAG, "setTaskId taskId:" + taskId);
		// Clearing first drops the previous step, so retry reruns only the step started last.
		taskStates.clear();
		taskStates.put(taskId, Boolean.TRUE);
		DcmLog.exit(TAG, "setTaskId");
	}

	public void checkIssueCard(
		final int serviceKind, final String issuerCode, final String patternNumber, final String accessCode, final String password, final boolean disableForegroundCard
	) {
		String TAG = "DPaymentRegisterUseCase";
		DcmLog.enter(TAG, "checkIssueCard");
		// IssueCardRequest takes password before accessCode, the reverse of this method's parameter
		// order.
		IssueCardRequest params = new IssueCardRequest(serviceKind, issuerCode, patternNumber, password, accessCode, disableForegroundCard);

		boolean existMainCard = cardRepository.hasMainCard();
		DcmLog.d(TAG, "checkIssueCard existMainCard : " + existMainCard);
		if (existMainCard) {
			fetchCardList(params);
		} else {
			// カードが登録されていない場合は、既存カードの取得を行わない
			issueCard(params);
		}

		DcmLog.exit(TAG, "checkIssueCard");
	}

	/**
	 * Reruns whichever task setTaskState marked last, with the callback it already holds, so a
	 * retried card list still chains into issueCard; before any step has started it does nothing.
	 */
	public void retry() {
		String TAG = "DPaymentRegisterUseCase";
		DcmLog.enter(TAG, "doRetry");
		if (Boolean.TRUE.equals(taskStates.get(TaskId.GET_CARD_LIST))) {
			DcmLog.d(TAG, "doRetry GET_CARD_LIST");
			cardListTask.manageExecute();
		} else if (Boolean.TRUE.equals(taskStates.get(TaskId.ISSUE_CLOUD_CARD_TASK))) {
			DcmLog.d(TAG, "doRetry ISSUE_CLOUD_CARD_TASK");
			issueCardTask.manageExecute();
		}
		DcmLog.exit(TAG, "doRetry");
	}

	private enum TaskId {
		GET_CARD_LIST,
		ISSUE_CLOUD_CARD_TASK
	}
}
