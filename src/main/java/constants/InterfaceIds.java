/*
 * Gives each server interface one resource id and then repeats it under alias names. The
 * subclasses in definition and definitions inherit every name here, and definitions adds
 * CARD_DLC_IF01 for CDL01. Because aliases hold the same int, any name can be swapped for another
 * of the same interface without changing behaviour.
 */
package constants;

import jp.normenia.android.R;

/**
 * Interface ids by interface number and by the name of the request that uses them. Each id is
 * the string resource id of the interface's URL (http.xml), so one interface has one value under
 * every name.
 */
public abstract class InterfaceIds {
    /**
     * The base constants, one per interface and named after its number; every other name below
     * points at one of these.
     */
    public static final int A01 = R.string.http_url_ifa01;
    public static final int A02 = R.string.http_url_ifa02;
    public static final int A04 = R.string.http_url_ifa04;
    public static final int A05 = R.string.http_url_ifa05;
    public static final int A08 = R.string.http_url_ifa08;
    public static final int A09 = R.string.http_url_ifa09;
    public static final int A10 = R.string.http_url_ifa10;
    public static final int A11 = R.string.http_url_ifa11;
    public static final int A12 = R.string.http_url_ifa12;
    public static final int A13 = R.string.http_url_ifa13;
    public static final int A15 = R.string.http_url_ifa15;
    public static final int A16 = R.string.http_url_ifa16;
    public static final int A17 = R.string.http_url_ifa17;
    public static final int A18 = R.string.http_url_ifa18;
    public static final int A19 = R.string.http_url_ifa19;
    public static final int A26 = R.string.http_url_ifa26;
    public static final int A27 = R.string.http_url_ifa27;
    public static final int A36 = R.string.http_url_ifa36;
    public static final int A37 = R.string.http_url_ifa37;
    public static final int A38 = R.string.http_url_ifa38;
    public static final int A39 = R.string.http_url_ifa39;
    public static final int A50 = R.string.http_url_ifa50;
    /**
     * IF12, IF13 and IF15 use a URL resource family without the a prefix; IDS01 to IDS11 and A15
     * get no alias below, so code reaches them only by number.
     */
    public static final int IF12 = R.string.http_url_if12;
    public static final int IF13 = R.string.http_url_if13;
    public static final int IF15 = R.string.http_url_if15;
    public static final int IDS01 = R.string.http_url_ifids01;
    public static final int IDS02 = R.string.http_url_ifids02;
    public static final int IDS04 = R.string.http_url_ifids04;
    public static final int IDS05 = R.string.http_url_ifids05;
    public static final int IDS06 = R.string.http_url_ifids06;
    public static final int IDS07 = R.string.http_url_ifids07;
    public static final int IDS08 = R.string.http_url_ifids08;
    public static final int IDS09 = R.string.http_url_ifids09;
    public static final int IDS10 = R.string.http_url_ifids10;
    public static final int IDS11 = R.string.http_url_ifids11;
    public static final int AL03 = R.string.http_url_ifal03;
    public static final int AL09 = R.string.http_url_ifal09;
    public static final int AL10 = R.string.http_url_ifal10;
    public static final int AL11 = R.string.http_url_ifal11;
    public static final int CDL01 = R.string.http_url_ifcdl01;

    /**
     * Aliases prefixed with the interface family; ALADIN_IF03 equals AL03 and, through
     * CARD_NETWORK_PASSWORD further down, the same id again.
     */
    public static final int ALADIN_IF03 = AL03;
    public static final int ALADIN_IF09 = AL09;
    public static final int ALADIN_IF10 = AL10;
    public static final int ALADIN_IF11 = AL11;
    public static final int APL_A10 = A10;
    public static final int APL_A11 = A11;
    public static final int APL_A12 = A12;

    /**
     * Names by request. Aliases compare equal, so code branching on an id cannot tell, for
     * example, SLOT from APL_A10, since both resolve to A10.
     */
    public static final int SERVICE_LOGIN = A01;
    public static final int SESSION = A02;
    public static final int CARD_DATA = A04;
    public static final int RETURN_CODE = A05;
    public static final int SLOT_PIN = A08;
    public static final int DCMX = A09;
    public static final int SLOT = A10;
    public static final int RETURN_CODE_ONLY = A11;
    public static final int RETURN_CODE_ALT = A12;
    public static final int IDM_SCODE = A13;
    public static final int RET_SCODE = A16;
    public static final int SCODE_RET = A17;
    public static final int PPIN = A18;
    public static final int SCODE = A19;
    public static final int CARD_SEARCH = A26;
    public static final int CARD_LOCK = A27;
    public static final int CARD_REGISTER = A36;
    public static final int CARD_RETRY = A37;
    public static final int CARD_INQUIRY = A38;
    public static final int CARD_PASSWORD = A39;
    public static final int CARD_APP = A50;
    public static final int IDM = IF12;
    public static final int BASIC_IDM = IF13;
    public static final int PRISLOT_IDM = IF15;
    public static final int CARD_NETWORK_PASSWORD = AL03;
    public static final int CARD_NETWORK_PASSWORD_CHANGE = AL09;
    public static final int CARD_DELETE = AL10;
    public static final int CARD_IF_H = AL11;

    /**
     * Older HTTP_ names overlapping the request names: HTTP_GETCARDLIST and SERVICE_LOGIN are both
     * A01, HTTP_ERROR and SESSION both A02, and likewise for A08, A09, A26, A27, A36, A37 and
     * IF12.
     */
    public static final int HTTP_GETCARDLIST = A01;
    public static final int HTTP_ERROR = A02;
    public static final int HTTP_SIMDATA = A08;
    public static final int HTTP_ASN25 = A09;
    public static final int HTTP_MINIDATA = A26;
    public static final int HTTP_GENNYOAPS02 = A27;
    public static final int HTTP_MINS02_1 = A36;
    public static final int HTTP_MINS02_2 = A37;
    public static final int HTTP_GETIDM = IF12;

    /**
     * The only member not taken from an http_url_ resource; it points at the default customize
     * version string rather than an interface URL.
     */
    public static final int DEFAULT_VERSION = R.string.http_default_customize_version;
}
