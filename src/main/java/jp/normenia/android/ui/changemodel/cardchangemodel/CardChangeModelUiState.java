/*
 * Holds a load status and its data for the card change-model screen. The factory methods fix which
 * data goes with each status: only success() carries a CardCombined, and the other states hold
 * null data. CardCombined is a mutable holder of the two card lists, and the view model fills it
 * in place as each list arrives.
 */
package jp.normenia.android.ui.changemodel.cardchangemodel;

import java.io.Serializable;
import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

public class CardChangeModelUiState {
    private final CardCombined data;
    private final Status status;

    /**
     * The constructor is private, so the four factory methods are the only way to build a state.
     */
    private CardChangeModelUiState(Status status, CardCombined data) {
        this.status = status;
        this.data = data;
    }

    public static CardChangeModelUiState error() {
        return new CardChangeModelUiState(Status.ERROR, null);
    }

    public static CardChangeModelUiState loading() {
        return new CardChangeModelUiState(Status.LOADING, null);
    }

    public static CardChangeModelUiState noData() {
        return new CardChangeModelUiState(Status.NO_DATA, null);
    }

    public static CardChangeModelUiState success(CardCombined cardData) {
        return new CardChangeModelUiState(Status.SUCCESS, cardData);
    }

    public CardCombined getData() {
        return data;
    }
    public Status getStatus() {
        return status;
    }
    public enum Status implements Serializable {
        LOADING, SUCCESS, ERROR, NO_DATA
    }

    /**
     * Either list stays null until it is set; the view model treats a null list as not yet loaded.
     */
    public static class CardCombined {
        private List<DalteTecInfo> mCardChangeModelList;
        private List<DalteTecInfo> mCardOriginList;

        public List<DalteTecInfo> getCardChangeModelList() {
            return mCardChangeModelList;
        }

        public List<DalteTecInfo> getCardOriginList() {
            return mCardOriginList;
        }

        public void setCardChangeModelList(List<DalteTecInfo> cardChangeModelList) {
            mCardChangeModelList = cardChangeModelList;
        }

        public void setCardOriginList(List<DalteTecInfo> cardOriginList) {
            mCardOriginList = cardOriginList;
        }
    }
}
