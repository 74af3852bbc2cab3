/*
 * List item that also records the current home tab. It starts at HOME_TAB until set otherwise.
 */
package app.card.register;

public class CardInfoEvent extends ListItemBase {

    public enum HomeTab {
        HOME_TAB,
        CARD_TAB
    }

    private HomeTab currentTab = HomeTab.HOME_TAB;

    public HomeTab getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(HomeTab currentTab) {
        this.currentTab = currentTab;
    }
}
