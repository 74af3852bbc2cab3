/*
 * Builds a card-tab fixture step by step. It sets up the server and the device, adds a member to
 * the backend, runs initial processing and confirms its dig054 dialog, writes the issuer's
 * customize files, then fills and submits the register form. The tab host that the form starts
 * puts the card on the chip; the clock is then moved on and a fresh tab host is opened on the card
 * tab. Each step waits with waitFor before the next, because the later screens read what the
 * earlier ones left behind. idCard and tapDetailMenu lay out the recycler views before reading
 * their rows.
 */
package jp.normenia.android.ui.card;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.felicanetworks.mfc.Chip;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.card.CardActions;
import app.card.CardScreenValues;
import host.CustomInfoFiles;
import host.Device;
import host.Host;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityDcardRegisterBinding;
import jp.normenia.android.ui.databinding.CardDetailMenuListItemBinding;
import jp.normenia.android.ui.databinding.CardListItemBinding;
import jp.normenia.android.ui.databinding.FragmentHomeTabBinding;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import stub.server.Backend;

/**
 * The card tab of a logged-in member who registered the group's credit card, reached through the program's own route:
 * login through initial processing, the card issued to the chip through the register screen and the tab host, then,
 * an hour later, the app opened again on the card tab.
 */
final class CardTabScreen {
    final TabBaseActivity tab;
    /**
     * Found among the nav host's child fragments under the tag "card" after the tab switch.
     */
    final CardTabFragment cardTab;

    /** Idles the main looper while the background work runs, until the condition holds (at most 15 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds of 100 ms looper time plus a 50 ms real sleep. When the condition never
        // holds, the method returns quietly, so the caller's next step or assertion is what fails.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static void pressOk(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click runs the work that the button's handler queued on the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CardTabScreen(TabBaseActivity tab, CardTabFragment cardTab) {
        this.tab = tab;
        this.cardTab = cardTab;
    }

    static CardTabScreen open() throws Exception {
        // Views run their real animations, which the looper time in the waits advances.
        ShadowView.setUseRealViewAnimations(true);
        Host.startServer();
        Host.installFelica();
        Device.carrierNetwork();
        Device.loggedIn();
        Device.chipAreas();
        // The issuer code "30150" and pattern "0001" are the ones the customize files and the
        // register intent use below. "4980000000000002" and "5678" are what the form enters.
        Host.backend().addMember(new Backend.Member("4980000000000002", "pass02", "1234", "5678", "30150", "0001", "4980000000000002", "87654321"));
        Application app = RuntimeEnvironment.getApplication();
        Intent login = new Intent(app, InitialProcessingActivity.class)
                .putExtra("INTENT_INTENT_FROM_PRE_LOGIN", true).putExtra("INTENT_LOGIN_MOVE_TO", CardScreenValues.cardTab);
        InitialProcessingActivity processing = Robolectric.buildActivity(InitialProcessingActivity.class, login).setup().get();
        String dig054 = DialogBuilder.getDialogTag(processing, R.id.dialog_dig054);
        waitFor(() -> processing.getSupportFragmentManager().findFragmentByTag(dig054) != null);
        pressOk((DialogFragment) processing.getSupportFragmentManager().findFragmentByTag(dig054));
        // Clearing the activities that initial processing started keeps them from being taken for
        // ones the later screens start.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(app).clearNextStartedActivities();

        // The issuer's customize package as the register screen reads it.
        List<String> files = new ArrayList<>(Arrays.asList("CT_TopName.txt", "[Group card]", "first_image.png", "",
                "second_image.png", "", "CS_Param.txt", "CS_CardSaveInputMinLength1=4\nCS_CardSaveInputMaxLength1=4\n"));
        StringBuilder params = new StringBuilder("CP_CardSet01=16\nCP_CardSet02=16\nCP_CardSet03=4\nCP_CardSet04=4\n"
                + "FirstMessageFlag=0\nSecondMessageFlag=0\nThirdMessageFlag=0\n");
        // Adds nine lines to CP_Param.txt, FirstRequiredParameter=1 through
        // NinthRequiredParameter=1.
        for (String n : new String[]{"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh", "Eighth", "Ninth"}) {
            params.append(n).append("RequiredParameter=1\n");
        }
        files.addAll(Arrays.asList("CP_Param.txt", params.toString()));
        for (String n : new String[]{"first_common", "second_common", "first_type_zero", "second_type_zero", "third_type_zero",
                "fourth_type_zero", "first_shared", "second_shared", "third_shared", "fourth_shared", "fifth_shared", "sixth_shared",
                "first_type_one", "second_type_one", "third_type_one", "fourth_type_one", "fifth_type_one", "sixth_type_one"}) {
            files.addAll(Arrays.asList(n + "_message.txt", "Group card"));
        }
        CustomInfoFiles.put("30150", "0001", files.toArray(new String[0]));
        Intent register = new Intent(app, DCardRegisterActivity.class)
                .putExtra("INTENT_DCARD_REGISTER_ISSUER_CODE_KEY", "30150")
                .putExtra("INTENT_DCARD_REGISTER_PATTERN_NUMBER_KEY", "0001")
                .putExtra("INTENT_DCARD_REGISTER_SERVICE_KIND_KEY", "2");
        DCardRegisterActivity registration = Robolectric.buildActivity(DCardRegisterActivity.class, register).setup().get();
        ActivityDcardRegisterBinding form = DataBindingUtil.getBinding(registration.findViewById(R.id.dcard_register_layout_id));
        form.memberNumberInput.setText("4980000000000002");
        form.passwordNumberInput.setText("5678");
        form.btnRegister.performClick();
        // A one-slot array lets the lambda store the intent it finds, since a captured local must
        // be effectively final.
        Intent[] issue = new Intent[1];
        waitFor(() -> (issue[0] = shadowOf(registration).getNextStartedActivity()) != null);
        // The tab host opened with the register screen's intent does the issue, and the wait ends
        // once the chip holds a card.
        ActivityController<TabBaseActivity> issuing = Robolectric.buildActivity(TabBaseActivity.class, issue[0]).setup();
        waitFor(() -> !Chip.get().cards().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The issuing host is taken through pause, stop and destroy, so it is gone before the
        // second tab host is built.
        issuing.pause().stop().destroy();

        // An hour later (the card list kept from the issue is then out of date) the member opens the app again and goes
        // to the card tab.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 3_600_000L);
        TabBaseActivity tab = Robolectric.buildActivity(TabBaseActivity.class).setup().get();
        BottomNavigationView nav = tab.findViewById(R.id.bottom_navigation);
        NavHostFragment host = (NavHostFragment) tab.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The home tab is taken as the nav host's first child fragment.
        FragmentHomeTabBinding home = DataBindingUtil.getBinding(host.getChildFragmentManager().getFragments().get(0).getView());
        // The home tab shows the card once it has read the chip's card list; it keeps the tabs locked while it loads.
        waitFor(() -> home.cardCarouselArea.getRoot().getVisibility() == View.VISIBLE
                && nav.getMenu().findItem(R.id.navigation_card_tab).isEnabled());
        nav.setSelectedItemId(R.id.navigation_card_tab);
        CardTabScreen screen = new CardTabScreen(tab, (CardTabFragment) host.getChildFragmentManager().findFragmentByTag("card"));
        // The tab is returned only once its ID card list has an adapter with at least one item.
        // The final clear then leaves the next started intent for the test's own actions.
        waitFor(() -> screen.idCards().getAdapter() != null && screen.idCards().getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).clearNextStartedActivities();
        return screen;
    }

    RecyclerView idCards() {
        return cardTab.getView().findViewById(R.id.id_card_recycler_view);
    }

    RecyclerView houseCards() {
        return cardTab.getView().findViewById(R.id.house_card_recycler_view);
    }

    /**
     * Without a measure and layout pass the RecyclerView has no child views, so the list is laid
     * out in a 1000 × 2000 box first. position counts laid-out children, not adapter items.
     */
    CardListItemBinding idCard(int position) {
        RecyclerView list = idCards();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return DataBindingUtil.getBinding(list.getChildAt(position));
    }

    /** Opens the first ID card's detail sheet and taps its menu entry of the given kind. */
    CardDetailDialogFragment tapDetailMenu(CardActions.CardAction kind) {
        idCard(0).cardDetailButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CardDetailDialogFragment sheet = (CardDetailDialogFragment) tab.getSupportFragmentManager().findFragmentByTag("cardInfo");
        RecyclerView menu = sheet.getDialog().findViewById(R.id.card_menu);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 2000);
        // Every row of the given kind is clicked, not only the first. The sheet was looked up
        // under "cardInfo" after a second of looper time.
        for (int i = 0; i < menu.getChildCount(); i++) {
            CardDetailMenuListItemBinding row = DataBindingUtil.getBinding(menu.getChildAt(i));
            if (row.getCardDetailMenuListData().getMenuType() == kind) {
                row.menuLayout.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }
}
