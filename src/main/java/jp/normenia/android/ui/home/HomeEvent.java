/*
 * Immutable event value pairing a HomeTabViewModel.ScreenAction with a URL and an optional
 * CardTypeInfo; both constructors are package-private, so only code in this package can create
 * events.
 */
package jp.normenia.android.ui.home;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;

public class HomeEvent {
    private final HomeTabViewModel.ScreenAction mAction;
    private final String mUrl;
    private final CardTypeInfo mCardInfo;

    /**
     * Leaves the card info null, so getCardInfo returns null for events built this way.
     */
    HomeEvent(HomeTabViewModel.ScreenAction action, String url) {
        this(action, url, null);
    }

    public HomeTabViewModel.ScreenAction getAction() {
        return mAction;
    }

    public CardTypeInfo getCardInfo() {
        return mCardInfo;
    }

    public String getUrl() {
        return mUrl;
    }

    HomeEvent(HomeTabViewModel.ScreenAction action, String url, CardTypeInfo cardInfo) {
        mAction = action;
        mUrl = url;
        mCardInfo = cardInfo;
    }
}
