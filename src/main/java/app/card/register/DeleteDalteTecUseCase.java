/*
 * Deletes a card, then refreshes card data through a chain of three tasks. deleteCard runs the
 * delete task; its success calls getCidList, whose success passes the CID list to getDalteTecInfo.
 * Whichever step ends the chain posts a TaskResultHolder on the default EventBus, tagged with that
 * step's task type. A subscriber can therefore tell which step failed, or, for
 * GET_CLOUD_CARD_LIST_TASK, that the chain reached its end. Each method installs a fresh callback
 * before executing its task, and the retry methods rerun a task with whatever callback and
 * parameters it last received.
 */
package app.card.register;

import java.util.List;

import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.card.ValidCodeList.RefreshMode;
import app.store.AppDataStore;
import app.task.params.CardInfoTaskParams;
import app.task.params.DefaultTaskParams;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.shared.log.DcmLog;

public class DeleteDalteTecUseCase {

	/**
	 * These fields are package-visible so the injector's static methods can assign them; the
	 * constructor leaves all of them null.
	 */
	DeleteDalteTecTask deleteCardTask;
	GetCardCidListTask cardCidTask;
	GetDalteTecInfoTask dalteTecListTask;
	FelicaCardApi feliCaController;
	AppDataStore sessionState;
	CardRepository cardRepository;

	DeleteDalteTecUseCase() {
	}

	/**
	 * Reuses the callback and parameters set by the last getDalteTecInfo call.
	 */
	public void retryGetCardInfo() {
		String TAG = "DeleteDalteTecUseCase";
		DcmLog.enter(TAG, "doCardDetailDialogGetCardInfoRetry");
		dalteTecListTask.manageExecute();
		DcmLog.exit(TAG, "doCardDetailDialogGetCardInfoRetry");
	}

	/**
	 * Reruns the CID list task with the callback left by the last getCidList, so a success still
	 * continues into getDalteTecInfo.
	 */
	public void retryGetCidList() {
		String TAG = "DeleteDalteTecUseCase";
		DcmLog.enter(TAG, "doCardDetailDialogGetCidListRetry");
		cardCidTask.manageExecute();
		DcmLog.exit(TAG, "doCardDetailDialogGetCidListRetry");
	}

	public void deleteCard(final String cid, final String name, final String accountType, final Boolean isMainCard) {
		String TAG = "DeleteDalteTecUseCase";
		DcmLog.enter(TAG, "doDeleteCard");
		deleteCardTask.setParameters(new CardInfoTaskParams(cid, name, accountType, isMainCard));
		deleteCardTask.setCallback(new DeleteCardCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onProgress(final int progress) {

			}

			@Override
			public void onCompleted(final ProcessingResult result) {
				final org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();

				DcmLog.enter(TAG, "doDeleteCard.onCompleted resultCode: " + result.getCode());
				// A successful delete posts nothing itself; subscribers learn the outcome from the
				// holder posted later by the CID list or detail step.
				if (result.isSuccess()) {
					getCidList();
				} else {
					// The result code is copied into the holder's separate field, which otherwise
					// stays 0.
					final TaskResultHolder deleteCardHolder = new TaskResultHolder(result, TaskResultHolder.TaskType.DELETE_CARD_TASK);
					deleteCardHolder.setResultCode(result.getCode());
					eventBus.post(deleteCardHolder);
				}
				DcmLog.exit(TAG, "doDeleteCard.onCompleted");
			}
		});
		deleteCardTask.manageExecute();
		DcmLog.exit(TAG, "doDeleteCard");
	}

	public void getCidList() {
		String TAG = "DeleteDalteTecUseCase";
		DcmLog.enter(TAG, "doGetCidList");

		DcmLog.d(TAG, "startFeliCa() from %s#doGetCidList", TAG);
		// endFelica() runs only when the chain ends, either on a CID list failure or after the
		// card details complete. A successful CID list leaves the session open into
		// getDalteTecInfo.
		feliCaController.startFelica();// Felica ON

		// カード一覧を取得する
		cardCidTask.setExecutionType(RefreshMode.IN_TASK);
		cardCidTask.setMainDalteTecInfo(null);
		cardCidTask.setCallback(new CardListCallback2() {
			@Override
			public void onStart() {

			}

			@Override
			public void onProgress(final int progress) {

			}

			@Override
			public void onCompleted(final FelicaResult result, final MfiCardInfoHolder holderData) {
				// A missing holder or CID list counts as failure even when the FelicaResult
				// reports success, and that result is still posted, so the holder's code may be a
				// success code.
				if (!result.isSuccess() || holderData == null || holderData.getCardCidInfoList() == null) {
					DcmLog.d(TAG, "endFeliCa() from %s#doGetCidList", TAG);
					feliCaController.endFelica();// Felica OFF

					final org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
					// FelicaResult is accepted here as the holder's ProcessingResult, so it is a
					// subtype of it.
					final TaskResultHolder cidListHolder = new TaskResultHolder(result, TaskResultHolder.TaskType.GET_CID_LIST_TASK);
					cidListHolder.setResultCode(result.getCode());
					eventBus.post(cidListHolder);
				} else {
					final List<MfiCardInfo> cardList = holderData.getCardCidInfoList();
					getDalteTecInfo(cardList);
				}
			}
		});
		cardCidTask.manageExecute();
		DcmLog.exit(TAG, "doGetCidList");
	}

	/**
	 * Runs the detail task for the given CID list with setRequestDatabaseCache(false), calling
	 * startFelica again even when getCidList has left the session open.
	 */
	public void getDalteTecInfo(final List cardList) {
		String TAG = "DeleteDalteTecUseCase";
		DcmLog.enter(TAG, "doGetDalteTecInfo");

		DcmLog.d(TAG, "startFeliCa() from %s#doGetDalteTecInfo", TAG);
		feliCaController.startFelica();// Felica ON

		// カードの詳細情報を取得する
		dalteTecListTask.setParameter(new DefaultTaskParams(), cardList);
		dalteTecListTask.setRequestDatabaseCache(false);
		dalteTecListTask.setCallback(new CardListCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onProgress(final int progress) {

			}

			// Completion ends the FeliCa session and posts a GET_CLOUD_CARD_LIST_TASK holder on
			// success and failure alike, so subscribers must check the result to tell them apart.
			@Override
			public void onCompleted(final ProcessingResult result, final List dalteTecList) {
				DcmLog.d(TAG, "endFeliCa() from %s#doGetDalteTecInfo", TAG);
				feliCaController.endFelica();// Felica OFF

				final org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
				final TaskResultHolder dalteTecListHolder = new TaskResultHolder(result, TaskResultHolder.TaskType.GET_CLOUD_CARD_LIST_TASK);
				dalteTecListHolder.setResultCode(result.getCode());

				eventBus.post(dalteTecListHolder);
			}
		});
		dalteTecListTask.manageExecute();
		DcmLog.exit(TAG, "doGetDalteTecInfo");
	}

	public boolean isCardRegistered() {
		return cardRepository.hasMainCard();
	}

	/**
	 * getCardList() must return a non-null list, or this throws NullPointerException.
	 */
	public boolean hasCloudCards() {
		return !cardRepository.getCardList().isEmpty();
	}
}
