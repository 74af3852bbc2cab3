package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.SubscriptionManager;

import com.felicanetworks.mfc.Chip;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import stub.server.StubServer;

/** The phone's state that a card job needs: the carrier's data network, and a member logged in before. */
public final class Device {
    public static final String PHONE_NUMBER = "09012345678";

    private Device() {
    }

    /** Wi-Fi off, the carrier's mobile data network active (its access point name is the one the app checks for). */
    public static void carrierNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(mobile).setExtraInfo("spmode.ne.jp");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(mobile);
    }

    /** The phone's number readable (permission granted), which the app keeps a login cookie for. */
    public static void phoneNumber() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        SubscriptionManager subscriptions = (SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        shadowOf(subscriptions).setPhoneNumber(SubscriptionManager.DEFAULT_SUBSCRIPTION_ID, PHONE_NUMBER);
    }

    /**
     * The phone's number readable (permission granted) and the login cookie kept for it as the login web page leaves
     * it: for the auth host that the cookie interfaces' URLs name, its domain as the page keeps it (a dot before it).
     */
    public static void loggedIn() {
        phoneNumber();
        SharedPreferencesWrapper preferences = SharedPreferencesWrapper_Factory.newInstance(RuntimeEnvironment.getApplication());
        SharedPreferencesWrapper.Cookies cookies = new SharedPreferencesWrapper.Cookies();
        cookies.g_smt_spsp2 = "member-session";
        cookies.domain = "." + StubServer.AUTH_HOST;
        cookies.telNumber = PHONE_NUMBER;
        preferences.setCookies(cookies);
    }

    /** The card areas the app keeps on the phone's chip (slot list, common and detail blocks), format version 2. */
    public static void chipAreas() {
        Chip chip = Chip.get();
        chip.putService(16523, 5, 1, 0xFFFF);
        chip.putService(16587, 9, 1, 0xFFFF);
        chip.putService(16715, 9, 1, 0xFFFF);
        byte[] version = new byte[16];
        version[14] = 0x02;
        chip.writeBlock(16523, 0, version);
    }
}
