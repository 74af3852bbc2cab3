/*
 * Immutable event holding a CardDetailDialogViewModel.ScreenAction with optional menu data,
 * DalteTecInfo or ProcessingResult payload. Every overload constructor delegates down to the
 * four-argument one, which fills each payload not supplied with null.
 */
package jp.normenia.android.ui.card;

import app.card.register.CardMenuListData;
import app.processing.ProcessingResult;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

public class CardDetailDialogEvent {

    private final CardDetailDialogViewModel.ScreenAction mAction;
    private final CardMenuListData mCardDetailMenuListData;
    private final DalteTecInfo mDalteTecInfo;
    private final ProcessingResult mProcessingResult;

    /**
     * Action-only event; every getter except getAction returns null.
     */
    CardDetailDialogEvent(CardDetailDialogViewModel.ScreenAction action) {
        this(action, null, null, null);
    }

    public CardDetailDialogViewModel.ScreenAction getAction() {
        return mAction;
    }

    public CardMenuListData getCardMenuListData() {
        return mCardDetailMenuListData;
    }

    public DalteTecInfo getDalteTecInfo() {
        return mDalteTecInfo;
    }

    public ProcessingResult getProcessingResult() {
        return mProcessingResult;
    }

    CardDetailDialogEvent(CardDetailDialogViewModel.ScreenAction action, CardMenuListData cardMenuListData) {
        this(action, cardMenuListData, null, null);
    }

    CardDetailDialogEvent(CardDetailDialogViewModel.ScreenAction action, DalteTecInfo dalteTecInfo) {
        // Goes through the three-argument constructor, which then leaves menu data and processing
        // result null.
        this(action, null, dalteTecInfo);
    }

    CardDetailDialogEvent(CardDetailDialogViewModel.ScreenAction action, ProcessingResult processingResult) {
        this(action, null, null, processingResult);
    }

    CardDetailDialogEvent(CardDetailDialogViewModel.ScreenAction action, CardMenuListData cardMenuListData, DalteTecInfo dalteTecInfo) {
        this(action, cardMenuListData, dalteTecInfo, null);
    }

    /**
     * The only constructor that assigns fields; they are final, so an event cannot change once
     * built, and no argument is null-checked.
     */
    CardDetailDialogEvent(CardDetailDialogViewModel.ScreenAction action, CardMenuListData cardDetailMenuListData, DalteTecInfo dalteTecInfo, ProcessingResult processingResult) {
        mAction = action;
        mCardDetailMenuListData = cardDetailMenuListData;
        mDalteTecInfo = dalteTecInfo;
        mProcessingResult = processingResult;
    }

}
