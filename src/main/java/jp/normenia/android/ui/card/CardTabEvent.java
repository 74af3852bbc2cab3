/*
 * Carries one CardTabViewModel screen action, optionally with the card it concerns or a processing
 * result. The constructor used decides which extra is set; the other stays null, and no method
 * changes the fields afterwards, so a reader must expect null according to the action.
 */
package jp.normenia.android.ui.card;

import app.processing.ProcessingResult;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

public class CardTabEvent {
    private CardTabViewModel.ScreenAction mAction;
    private DalteTecInfo mCardInfo;
    private ProcessingResult mProcessingResult;

    /**
     * Package-private, unlike the other getters, so only code in this package can read the action.
     */
    CardTabViewModel.ScreenAction getAction() {
        return mAction;
    }

    public DalteTecInfo getCardInfo() {
        return mCardInfo;
    }

    public ProcessingResult getProcessingResult() { return mProcessingResult; }

    CardTabEvent(CardTabViewModel.ScreenAction action) {
        mAction = action;
    }
    CardTabEvent(CardTabViewModel.ScreenAction action, DalteTecInfo cardInfo) {
        mAction = action;
        mCardInfo = cardInfo;
    }
    CardTabEvent(CardTabViewModel.ScreenAction action, ProcessingResult processingResult) {
        mAction = action;
        mProcessingResult = processingResult;
    }
}
