/*
 * Static lookup tables keyed by interface ID: which response parser handles a reply, which timeout
 * resource applies, and which error-code prefix is used. Two parser lookups exist.
 * getResponseParser returns a ResponseParser. getResponseParserForService returns a
 * ParserCallback, and for IDS06–IDS10 it builds the screen-side parser through getResponseParser
 * and wraps it. Both timeout tables are filled once in the static initializer, and no method here
 * writes to them again. The prefix methods share one pattern: a fixed base plus a suffix picked by
 * an equality chain, with a fallback when no branch matches.
 */
package jp.normenia.android.domain.http.parser;

import androidx.collection.SparseArrayCompat;

import errormessage.ParserCallback;
import errormessage.ResponseParser;

import app.response.CardInfoParser;
import app.response.CodedParser;
import app.response.LinkageParser;
import app.response.ParserBase;
import app.response.ParserWrapper;
import app.response.RetCodeParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.normenia.android.shared.log.DcmLog;

import ids.InterfaceIds;

public class HttpProtcolFactory {
    /**
     * Same value, 1001, as the literal that ProxyResponseParser stores as its error code in the
     * cookie case; that class writes Integer.toString(1001) rather than reading this constant.
     */
    public static final int SCID_NOT_COOKIE = 1001;

    private static final String TAG = "HttpProtcolFactory";

    /**
     * Maps an interface ID to its timeout resource ID. The static block fills it and
     * getTimeOutResId reads it.
     */
    private static final SparseArrayCompat<Integer> sIFIDRES_TO_TIMEOUTRES_TABLE;
    /**
     * Holds 20 entries. Every key here also appears in the main table with the same TIMEOUT_
     * constant, so the two tables differ only in which IDs are present.
     */
    private static final SparseArrayCompat<Integer> sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE;

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private HttpProtcolFactory() {

    }

    /**
     * リクエストされたInterfaceIdに対応するResponseParserインスタンスを取得する
     *
     * @param interfaceId    InterfaceIDs定義の値
     * @param isA26Passing   A26登録済みかどうか
     * @param slotNumber     スロット番号
     * @param isA42Passing   A42登録済みか
     * @param isA4GourpCount A4-GourpCountを送るか
     * @return ResponseParser のインスタンス
     */
    public static ResponseParser getResponseParser(
            final int interfaceId,
            final boolean isA26Passing,
            final int slotNumber,
            final boolean isA42Passing,
            final boolean isA4GourpCount) {
        // Fixes authenticateKind at -1. Parsers that take a kind therefore get -1, and
        // ProxyResponseParser's cookie substitution, which needs kind 0, cannot trigger through
        // this overload.
        return getResponseParser(interfaceId, isA26Passing, slotNumber, isA42Passing, isA4GourpCount, -1);
    }

    /**
     * Tests the ID against each branch in order and returns a new parser from the first match. Any
     * ID not matched, including unknown values, falls through to a ProxyResponseParser configured
     * exactly like the IF_ROUTING_IDS02 branch. isA4GourpCount is what is passed to
     * setIsInitializeA38Passing.
     */
    public static ResponseParser getResponseParser(
            final int interfaceId,
            final boolean isA26Passing,
            final int slotNumber,
            final boolean isA42Passing,
            final boolean isA4GourpCount,
            int authenticateKind) {
        // The routing parsers are built with no arguments, so none of the flags, the slot or the
        // authenticate kind reach them.
        if (interfaceId == InterfaceIds.IF_ROUTING_IDS01) {
            return new RoutingIDS01ResponseParser();
        } else if (interfaceId == InterfaceIds.IF_ROUTING_IDS03) {
            return new RoutingIDS03ResponseParser();
        } else if (interfaceId == InterfaceIds.IF_ROUTING_IDS04) {
            return new RoutingIDS04ResponseParser();
        } else if (interfaceId == InterfaceIds.IF_ROUTING_IDS05) {
            return new RoutingIDS05ResponseParser();
        } else if (interfaceId == InterfaceIds.IF_IDS06) {
            // IDS06 and IDS08 both get a LinkageParser that carries the authenticate kind; IDS07
            // gets a RetCodeParser with the same two arguments.
            return new LinkageParser(interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_IDS07) {
            return new RetCodeParser(interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_IDS08) {
            return new LinkageParser(interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_IDS09) {
            // IDS09 uses the one-argument LinkageParser constructor, so authenticateKind is not
            // passed even when the caller supplied one.
            return new LinkageParser(interfaceId);
        } else if (interfaceId == InterfaceIds.IF_IDS10) {
            // Receives neither the interface ID nor the authenticate kind.
            return new CardInfoParser();
        } else if (interfaceId == InterfaceIds.IF_ROUTING_IDS02) {
            // WALプロキシのレスポンス処理を使う
            ProxyResponseParser ip = new ProxyResponseParser();
            // Each setter only assigns its own field on ProxyResponseParser, so the order of these
            // calls does not matter.
            ip.setInterfaceId(interfaceId);
            ip.setIsInitializeA38Passing(isA4GourpCount);
            ip.setIsA26Passing(isA26Passing);
            ip.setSlotNumber(slotNumber);
            ip.setAuthenticateKind(authenticateKind);
            return ip;
        } else if (interfaceId == InterfaceIds.IF_A15
                || interfaceId == InterfaceIds.IF_A16
                || interfaceId == InterfaceIds.IF_A17
                || interfaceId == InterfaceIds.IF_A18
                || interfaceId == InterfaceIds.IF_A19) {
            // A15–A19 share one parser type and get no setters here. Its inherited interface ID
            // and authenticate kind keep their defaults of 0 and -1, so the 1001 cookie code is
            // never produced for these IDs.
            return new NetProxyResponseParser();
        } else if (interfaceId == InterfaceIds.IF_ALADIN03) {
            // アラジンIF03
            return new AladinIF03ResponseParser(interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_ALADIN09) {
            // アラジンIF09
            return new AladinIF09ResponseParser(interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_ALADIN10) {
            // アラジンIF10
            return new AladinIF10ResponseParser(interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_ALADIN11) {
            // アラジンIF11
            return new AladinIF11ResponseParser(interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_CDLC01) {
            // CardDLC IF01
            return new CardDLCIF01ResponseParser();
        } else {
            // WALプロキシレスポンス
            ProxyResponseParser ip = new ProxyResponseParser();
            // Same setup as the IF_ROUTING_IDS02 branch; this is the fallback for every ID not
            // matched above.
            ip.setInterfaceId(interfaceId);
            ip.setIsInitializeA38Passing(isA4GourpCount);
            ip.setIsA26Passing(isA26Passing);
            ip.setSlotNumber(slotNumber);
            ip.setAuthenticateKind(authenticateKind);
            return ip;
        }
    }

    /**
     * Service-side lookup. The eight authenticated proxy IDs and A04/A05/A26/A27 receive the
     * interface ID and authenticate kind. A10–A12 and A51 get a parser with neither. Any ID not
     * listed, for example IF_IDS05 as opposed to IF_ROUTING_IDS05, gets
     * AbstractSettleLinkResponseParser.
     */
    public static ParserCallback getResponseParserForService(
            final int interfaceId,
            final int authenticateKind) {
        if (interfaceId == InterfaceIds.IF_A01
                || interfaceId == InterfaceIds.IF_A02
                || interfaceId == InterfaceIds.IF_A08
                || interfaceId == InterfaceIds.IF_A09
                || interfaceId == InterfaceIds.IF_A13
                || interfaceId == InterfaceIds.IF_A36
                || interfaceId == InterfaceIds.IF_A37
                || interfaceId == InterfaceIds.IF_A50) {
            return new ProxyResponseParserAuthForService(interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_A10
                || interfaceId == InterfaceIds.IF_A11
                || interfaceId == InterfaceIds.IF_A12
                || interfaceId == InterfaceIds.IF_A51) {
            return new ProxyResponseParserForService();
        } else if (interfaceId == InterfaceIds.IF_A04
                || interfaceId == InterfaceIds.IF_A05
                || interfaceId == InterfaceIds.IF_A26
                || interfaceId == InterfaceIds.IF_A27) {
            // Together with the first branch, this covers exactly the twelve IDs that
            // ProxyResponseParser.isTargetIFIllegalCookie accepts.
            return new AbstractSettleLinkResponseParserAuth(interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_ROUTING_IDS05) {
            return new RoutingIDS05ResponseParserForService();
        } else if (interfaceId == InterfaceIds.IF_IDS06
                || interfaceId == InterfaceIds.IF_IDS07
                || interfaceId == InterfaceIds.IF_IDS08) {
            // For IDS06–08 the screen-side lookup returns a LinkageParser or RetCodeParser before
            // reaching any proxy branch. The false/0/false/false flags therefore have no effect,
            // and the cast requires the result to be a ParserBase.
            final ParserBase rp = (ParserBase) getResponseParser(interfaceId, false, 0, false, false, authenticateKind);
            return new CodedParser(rp, interfaceId, authenticateKind);
        } else if (interfaceId == InterfaceIds.IF_IDS09
                || interfaceId == InterfaceIds.IF_IDS10) {
            // Uses the five-argument overload, so the kind is -1. IDS09 yields
            // LinkageParser(interfaceId) and IDS10 yields CardInfoParser.
            final ParserBase rp = (ParserBase) getResponseParser(interfaceId, false, 0, false, false);
            return new ParserWrapper(rp);
        }

        return new AbstractSettleLinkResponseParser();
    }

    /**
     * リクエストされたInterfaceIdからタイムアウトのリソースIDを取得します。
     *
     * @param ifid リソースIDを取得するInterfaceID
     * @return リソースID , 存在しない場合は-1を返す
     */
    public static int getTimeOutResId(int ifid) {
        // SparseArrayCompat.get returns null for an absent key, and intValue on that would throw.
        // The containsKey check returns -1 first, for example for IF_A15, which has no entry.
        if (sIFIDRES_TO_TIMEOUTRES_TABLE.containsKey(ifid) == false) {
            return -1;
        }
        return sIFIDRES_TO_TIMEOUTRES_TABLE.get(ifid).intValue();
    }

    public static int getTimeOutResIdForService(final int ifid) {
        if (sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.containsKey(ifid) == false) {
            return -1;
        }
        // Auto-unboxing here would throw on null, which is why the containsKey check above is
        // needed for absent IDs.
        return sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.get(ifid);
    }

    /**
     * リクエストされたInterfaceIdからエラーコードのプレフィックスを取得します。
     *
     * @param ifid エラーコードのプレフィックスを取得するInterfaceID
     * @return エラーコードのプレフィックス
     */
    public static String getErrorCodePrefix(int ifid) {
        // Every result starts with "SPG". An ID matched by no branch returns "SPG" alone.
        String prefix = "SPG";

        // Plain and routing variants share one suffix: IF_ROUTING_IDS03 → "SPGIDS03". Split IDs
        // collapse too: IF_IDS01_2 → "SPGIDS01".
        if (ifid == InterfaceIds.IF_IDS03 || ifid == InterfaceIds.IF_ROUTING_IDS03) {
            prefix += "IDS03";
        }
        else if (ifid == InterfaceIds.IF_IDS05 || ifid == InterfaceIds.IF_ROUTING_IDS05) {
            prefix += "IDS05";
        }
        else if (ifid == InterfaceIds.IF_IDS01_1 || ifid == InterfaceIds.IF_IDS01_2 || ifid == InterfaceIds.IF_ROUTING_IDS01) {
            prefix += "IDS01";
        }
        else if (ifid == InterfaceIds.IF_IDS02 || ifid == InterfaceIds.IF_ROUTING_IDS02) {
            prefix += "IDS02";
        }
        else if (ifid == InterfaceIds.IF_IDS04_1 || ifid == InterfaceIds.IF_IDS04_2 || ifid == InterfaceIds.IF_ROUTING_IDS04) {
            prefix += "IDS04";
        } else if (ifid == InterfaceIds.IF_IDS06) {
            prefix += "IDS06";
        } else if (ifid == InterfaceIds.IF_IDS07) {
            prefix += "IDS07";
        } else if (ifid == InterfaceIds.IF_IDS08) {
            prefix += "IDS08";
        } else if (ifid == InterfaceIds.IF_IDS09) {
            prefix += "IDS09";
        } else if (ifid == InterfaceIds.IF_IDS10) {
            prefix += "IDS10";
        } else if (ifid == InterfaceIds.IF_012) {
            prefix += "012";
        } else if (ifid == InterfaceIds.IF_013) {
            prefix += "013";
        } else if (ifid == InterfaceIds.IF_015) {
            prefix += "015";
        } else if (ifid == InterfaceIds.IF_A01) {
            prefix += "A01";
        } else if (ifid == InterfaceIds.IF_A02) {
            prefix += "A02";
        } else if (ifid == InterfaceIds.IF_A04) {
            prefix += "A04";
        } else if (ifid == InterfaceIds.IF_A05) {
            prefix += "A05";
        } else if (ifid == InterfaceIds.IF_A08) {
            prefix += "A08";
        } else if (ifid == InterfaceIds.IF_A09) {
            prefix += "A09";
        } else if (ifid == InterfaceIds.IF_A10) {
            prefix += "A10";
        } else if (ifid == InterfaceIds.IF_A11) {
            prefix += "A11";
        } else if (ifid == InterfaceIds.IF_A12) {
            prefix += "A12";
        } else if (ifid == InterfaceIds.IF_A13) {
            prefix += "A13";
        } else if (ifid == InterfaceIds.IF_A15) {
            prefix += "A15";
        } else if (ifid == InterfaceIds.IF_A16) {
            prefix += "A16";
        } else if (ifid == InterfaceIds.IF_A17) {
            prefix += "A17";
        } else if (ifid == InterfaceIds.IF_A18) {
            prefix += "A18";
        } else if (ifid == InterfaceIds.IF_A19) {
            prefix += "A19";
        } else if (ifid == InterfaceIds.IF_A26) {
            prefix += "A26";
        } else if (ifid == InterfaceIds.IF_A27) {
            prefix += "A27";
        } else if (ifid == InterfaceIds.IF_A36) {
            prefix += "A36";
        } else if (ifid == InterfaceIds.IF_A37) {
            prefix += "A37";
        } else if (ifid == InterfaceIds.IF_A38) {
            prefix += "A38";
        } else if (ifid == InterfaceIds.IF_A39) {
            prefix += "A39";
        } else if (ifid == InterfaceIds.IF_A50) {
            prefix += "A50";
        } else if (ifid == InterfaceIds.IF_A51) {
            prefix += "A51";
        }

        // No branch tests the Aladin or CardDLC IDs; those prefixes come from
        // getErrorCodePrefixAladin and getErrorCodePrefixCdlc.
        return prefix;
    }

    /**
     * リクエストされたInterfaceIdからアラジンのエラーコードのプレフィックスを取得します。
     *
     * @param ifid エラーコードのプレフィックスを取得するInterfaceID
     * @return アラジンのエラーコードのプレフィックス
     */
    public static String getErrorCodePrefixAladin(int ifid) {
        // Starts empty, and isAladinPrefix relies on that: an unmatched ID returns "". Example:
        // IF_ALADIN10 → "AL10".
        String prefix = "";

        if (ifid == InterfaceIds.IF_ALADIN03) {
            prefix = "AL03";
        } else if (ifid == InterfaceIds.IF_ALADIN09) {
            prefix = "AL09";
        } else if (ifid == InterfaceIds.IF_ALADIN10) {
            prefix = "AL10";
        } else if (ifid == InterfaceIds.IF_ALADIN11) {
            prefix = "AL11";
        }

        return prefix;
    }

    /**
     * リクエストされたInterfaceIdからCardDLCのエラーコードのプレフィックスを取得します。
     *
     * @param ifid エラーコードのプレフィックスを取得するInterfaceID
     * @return CardDLCのエラーコードのプレフィックス
     */
    public static String getErrorCodePrefixCdlc(int ifid) {
        // Only IF_CDLC01 produces a prefix, "CDL01"; every other ID returns the empty string.
        String prefix = "";

        if (ifid == InterfaceIds.IF_CDLC01) {
            prefix = "CDL01";
        }

        return prefix;
    }

    /**
     * アラジンのエラーコードのプレフィックスを持つInterfaceIdか判定します。
     *
     * @param ifid InterfaceID
     * @return プレフィックスがある場合true
     */
    public static boolean isAladinPrefix(int ifid) {
        String prefix = getErrorCodePrefixAladin(ifid);
        // True only for the four Aladin IDs, because getErrorCodePrefixAladin returns "" for every
        // other ID.
        return prefix != null && !prefix.isEmpty();
    }

    /**
     * CardDLCのエラーコードのプレフィックスを持つInterfaceIdか判定します。
     *
     * @param ifid InterfaceID
     * @return プレフィックスがある場合true
     */
    public static boolean isPrefixCdlc(int ifid) {
        String prefix = getErrorCodePrefixCdlc(ifid);
        // True only for IF_CDLC01.
        return prefix != null && !prefix.isEmpty();
    }

    /**
     * リクエストされたIF番号、選択内容からURLを取得します。
     *
     * @param ifid          InterfaceID
     * @param selectIdList  選択内容
     * @return 常にnull
     */
    public static String getRequestUrl(int ifid, String... selectIdList) {
        if (selectIdList != null) {
            // For these IDs nothing is done and the method falls straight through to its return.
            if (ifid == InterfaceIds.IF_IDS02
                    || ifid == InterfaceIds.IF_URL_SKIP_1
                    || ifid == InterfaceIds.IF_URL_SKIP_2
                    || ifid == InterfaceIds.IF_IDS04_2
                    || ifid == InterfaceIds.IF_URL_SKIP_3
                    || ifid == InterfaceIds.IF_URL_SKIP_4) {
                // 対象外のIF
            } else if (ifid == InterfaceIds.IF_ROUTING_IDS02
                    || ifid == InterfaceIds.IF_SELECT_URL_1
                    || ifid == InterfaceIds.IF_SELECT_URL_2) {
                // Encodes only when exactly three selection values are given; any other count,
                // including zero, skips encoding.
                if (selectIdList.length == 3) {
                    try {
                        URLEncoder.encode(selectIdList[0], "Shift_JIS");
                        URLEncoder.encode(selectIdList[1], "Shift_JIS");
                        URLEncoder.encode(selectIdList[2], "Shift_JIS");
                    } catch (UnsupportedEncodingException e) {
                        // A missing Shift_JIS charset is logged rather than thrown, so the method
                        // still reaches its return.
                        DcmLog.e(TAG, e);
                    }
                }
            }
        }

        return null;
    }

    static {
        // Runs once when the class is loaded, before any static method can read the tables, so the
        // lookups never see an unassigned table.
        sIFIDRES_TO_TIMEOUTRES_TABLE = new SparseArrayCompat<Integer>();
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE = new SparseArrayCompat<Integer>();

        // 44 entries covering plain, routing, Aladin and CardDLC IDs. A18 has an entry but A15,
        // A16, A17 and A19 do not, so getTimeOutResId returns -1 for those four.
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS03), Integer.valueOf(InterfaceIds.TIMEOUT_IDS03));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS05), Integer.valueOf(InterfaceIds.TIMEOUT_IDS05));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS01_1), Integer.valueOf(InterfaceIds.TIMEOUT_IDS01_1));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS01_2), Integer.valueOf(InterfaceIds.TIMEOUT_IDS01_2));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS02), Integer.valueOf(InterfaceIds.TIMEOUT_IDS02));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS04_1), Integer.valueOf(InterfaceIds.TIMEOUT_IDS04_1));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS04_2), Integer.valueOf(InterfaceIds.TIMEOUT_IDS04_2));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_012), Integer.valueOf(InterfaceIds.TIMEOUT_012));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_013), Integer.valueOf(InterfaceIds.TIMEOUT_013));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_015), Integer.valueOf(InterfaceIds.TIMEOUT_015));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A01), Integer.valueOf(InterfaceIds.TIMEOUT_A01));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A02), Integer.valueOf(InterfaceIds.TIMEOUT_A02));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A04), Integer.valueOf(InterfaceIds.TIMEOUT_A04));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A05), Integer.valueOf(InterfaceIds.TIMEOUT_A05));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A08), Integer.valueOf(InterfaceIds.TIMEOUT_A08));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A09), Integer.valueOf(InterfaceIds.TIMEOUT_A09));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A10), Integer.valueOf(InterfaceIds.TIMEOUT_A10));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A11), Integer.valueOf(InterfaceIds.TIMEOUT_A11));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A12), Integer.valueOf(InterfaceIds.TIMEOUT_A12));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A13), Integer.valueOf(InterfaceIds.TIMEOUT_A13));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A18), Integer.valueOf(InterfaceIds.TIMEOUT_A18));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A26), Integer.valueOf(InterfaceIds.TIMEOUT_A26));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A27), Integer.valueOf(InterfaceIds.TIMEOUT_A27));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A36), Integer.valueOf(InterfaceIds.TIMEOUT_A36));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A37), Integer.valueOf(InterfaceIds.TIMEOUT_A37));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A38), Integer.valueOf(InterfaceIds.TIMEOUT_A38));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A39), Integer.valueOf(InterfaceIds.TIMEOUT_A39));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A50), Integer.valueOf(InterfaceIds.TIMEOUT_A50));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_A51), Integer.valueOf(InterfaceIds.TIMEOUT_A51));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_ALADIN03), Integer.valueOf(InterfaceIds.TIMEOUT_ALADIN03));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_ALADIN09), Integer.valueOf(InterfaceIds.TIMEOUT_ALADIN09));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_ALADIN10), Integer.valueOf(InterfaceIds.TIMEOUT_ALADIN10));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_ALADIN11), Integer.valueOf(InterfaceIds.TIMEOUT_ALADIN11));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_CDLC01), Integer.valueOf(InterfaceIds.TIMEOUT_CDLC01));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_ROUTING_IDS01), Integer.valueOf(InterfaceIds.TIMEOUT_ROUTING_IDS01));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_ROUTING_IDS02), Integer.valueOf(InterfaceIds.TIMEOUT_ROUTING_IDS02));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_ROUTING_IDS03), Integer.valueOf(InterfaceIds.TIMEOUT_ROUTING_IDS03));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_ROUTING_IDS04), Integer.valueOf(InterfaceIds.TIMEOUT_ROUTING_IDS04));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_ROUTING_IDS05), Integer.valueOf(InterfaceIds.TIMEOUT_ROUTING_IDS05));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS06), Integer.valueOf(InterfaceIds.TIMEOUT_IDS06));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS07), Integer.valueOf(InterfaceIds.TIMEOUT_IDS07));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS08), Integer.valueOf(InterfaceIds.TIMEOUT_IDS08));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS09), Integer.valueOf(InterfaceIds.TIMEOUT_IDS09));
        sIFIDRES_TO_TIMEOUTRES_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS10), Integer.valueOf(InterfaceIds.TIMEOUT_IDS10));

        // IDs present only in the main table, such as A04, A05, A38, A39, A50 and A51, return -1
        // from getTimeOutResIdForService.
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS05), Integer.valueOf(InterfaceIds.TIMEOUT_IDS05));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_012), Integer.valueOf(InterfaceIds.TIMEOUT_012));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A01), Integer.valueOf(InterfaceIds.TIMEOUT_A01));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A02), Integer.valueOf(InterfaceIds.TIMEOUT_A02));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A08), Integer.valueOf(InterfaceIds.TIMEOUT_A08));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A09), Integer.valueOf(InterfaceIds.TIMEOUT_A09));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A10), Integer.valueOf(InterfaceIds.TIMEOUT_A10));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A11), Integer.valueOf(InterfaceIds.TIMEOUT_A11));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A12), Integer.valueOf(InterfaceIds.TIMEOUT_A12));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A13), Integer.valueOf(InterfaceIds.TIMEOUT_A13));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A26), Integer.valueOf(InterfaceIds.TIMEOUT_A26));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A27), Integer.valueOf(InterfaceIds.TIMEOUT_A27));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A36), Integer.valueOf(InterfaceIds.TIMEOUT_A36));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_A37), Integer.valueOf(InterfaceIds.TIMEOUT_A37));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_ROUTING_IDS05), Integer.valueOf(InterfaceIds.TIMEOUT_ROUTING_IDS05));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS06), Integer.valueOf(InterfaceIds.TIMEOUT_IDS06));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS07), Integer.valueOf(InterfaceIds.TIMEOUT_IDS07));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS08), Integer.valueOf(InterfaceIds.TIMEOUT_IDS08));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS09), Integer.valueOf(InterfaceIds.TIMEOUT_IDS09));
        sIFIDRES_TO_TIMEOUTRES_FORSERVICE_TABLE.put(Integer.valueOf(InterfaceIds.IF_IDS10), Integer.valueOf(InterfaceIds.TIMEOUT_IDS10));
    }
}
