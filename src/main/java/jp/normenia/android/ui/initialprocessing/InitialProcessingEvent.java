/*
 * Carries an InitialProcessingViewModel.ScreenAction together with the data for it: card type
 * info, a dialog id, the next card read target and a processing result. The action and card type
 * info are fixed at construction. The processing result and next read target can be changed
 * afterwards through setters.
 */
package jp.normenia.android.ui.initialprocessing;

import app.processing.ProcessingResult;

import app.startup2.CardReadTarget;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;

public class InitialProcessingEvent {
    private final InitialProcessingViewModel.ScreenAction mAction;
    private final CardTypeInfo mCardTypeInfo;
    private int mDialogId;
    /**
     * Stays TO_FELICA_CHIP_INFO_GET until setDialogNextAction replaces it.
     */
    private CardReadTarget mDialogNextAction = CardReadTarget.TO_FELICA_CHIP_INFO_GET;
    private ProcessingResult mProcessingResult;

    InitialProcessingEvent(InitialProcessingViewModel.ScreenAction action) {
        this(action, null);
    }

    /**
     * Delegates with a null CardTypeInfo and then sets the dialog id; the other constructors leave
     * the id at 0.
     */
    InitialProcessingEvent(InitialProcessingViewModel.ScreenAction action, int dialogId) {
        this(action, null);
        this.mDialogId = dialogId;
    }

    InitialProcessingEvent(InitialProcessingViewModel.ScreenAction action, CardTypeInfo cardTypeInfo) {
        this.mAction = action;
        this.mCardTypeInfo = cardTypeInfo;
    }

    public InitialProcessingViewModel.ScreenAction getAction() {
        return this.mAction;
    }

    public CardTypeInfo getCardTypeInfo() {
        return this.mCardTypeInfo;
    }

    public ProcessingResult getProcessingResult() {
        return this.mProcessingResult;
    }

    public void setProcessingResult(ProcessingResult processingResult) {
        this.mProcessingResult = processingResult;
    }

    public int getDialogId() {
        return this.mDialogId;
    }

    public CardReadTarget getDialogNextAction() {
        return this.mDialogNextAction;
    }

    public void setDialogNextAction(CardReadTarget action) {
        this.mDialogNextAction = action;
    }
}
