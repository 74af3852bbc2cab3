/*
 * Parses a card-information-list response body. ParserBase.parse calls parseBody once the HTTP
 * reply has become JSON. parseBody checks the "ret" and "CardInformationList" keys, records
 * failures through setError and returns null, and on success hands the array to parseCardList.
 * parseCardList walks each entry, reads its fields into per-entry locals and writes diagnostic
 * lines to the debug log under the tag in cardLogTag, sending "readData" to toBlockInfoMap. JSON
 * errors raised anywhere below parseBody surface there as a recorded error rather than an
 * exception.
 */
package app.response;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import api.InterfaceIds;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoParser extends ParserBase {

    private static final String cardLogTag = "b";
    private static final Pattern twoCharPattern = Pattern.compile(".{2}");

    /**
     * Requires both keys and a "ret" of "200". Every failure passes the string "200" as the error
     * code, with a message naming what was wrong and the card-list interface id. Example:
     * {"ret":"500","CardInformationList":[]} gives a message ending in [500] and a null result.
     */
    @Override
    protected List parseBody(final JSONObject responseJson) {
        try {
            if (responseJson.has("ret")
                    && responseJson.has("CardInformationList")) {
                final String ret = responseJson.getString("ret");
                if (ret != null && ! ret.equals("200")) {
                    setError(String.valueOf(200),
                            "this response 'ret' is 200 only but this response is [" + ret + "]",
                            InterfaceIds.CARD_INFORMATION_LIST);
                    return null;
                }
                // 正常
                return parseCardList(responseJson.getJSONArray("CardInformationList"));
            } else if (responseJson.has("ret")) {
                setError(String.valueOf(200),
                        "invalid reseponse. this response is not 'CardInformationList' entry",
                         InterfaceIds.CARD_INFORMATION_LIST);
            } else {
                setError(String.valueOf(200),
                        "invalid reseponse. this response is not 'ret' entry",
                         InterfaceIds.CARD_INFORMATION_LIST);
            }
            return null;
        } catch (final JSONException e) {
            setError(e, -1);
            return null;
        }
    }

    /**
     * Each entry's locals are reset to null per iteration, so nothing carries from one card into
     * the next. An entry with a missing or empty cid, or without cardStatus, leaves them all null
     * and only logs.
     */
    private static List parseCardList(final JSONArray cardInfoArray) throws JSONException {
        final List cards = new ArrayList();
        for (int i =0; i< cardInfoArray.length(); i++) {
            final JSONObject info = cardInfoArray.getJSONObject(i);
            String cid = null;
            Status status = null;
            Position position = null;
            String platformType = null;
            String sepId = null;
            String seType = null;
            String seId = null;
            String idmData = null;
            String icCode = null;
            String tspId = null;
            String issuerId = null;
            String walletAppId = null;
            String cardType = null;
            Task task = null;
            String issueDate = null;
            String updateDate = null;
            String lastBackgroundDate = null;
            Map blockInfoMap = null;

            // The optString check also rejects a cid key that is present but empty, which has()
            // alone would accept.
            if (info.has("cid")
                    && ! TextUtils.isEmpty(info.optString("cid"))) {

                cid = info.getString("cid");

                DcmLog.d(cardLogTag, "[IDS10] CID [" + cid + "]");

                // All remaining fields are read only when cardStatus is present; optional keys
                // that are absent stay null.
                if (info.has("cardStatus")) {
                    status = Status.fromInt(info.getInt("cardStatus"));
                    // NOT_APPLICABLE unless an active card's "SubStatus" gives a position.
                    position = Position.NOT_APPLICABLE;
                    if (info.has("SubStatus")) {
                        final JSONObject subStatus = info.getJSONObject("SubStatus");
                        // A SubStatus without position, or any status other than ACTIVE, keeps
                        // NOT_APPLICABLE; only an absent SubStatus is logged.
                        if (Status.ACTIVE == status
                            && subStatus.has("position")) {
                            position = Position.fromInt(subStatus.getInt("position"));
                            DcmLog.d(cardLogTag, "[IDS10] cardPosition [" + position + "]");
                        }
                    } else {
                        DcmLog.d(cardLogTag, "[IDS10] cardPosition : json key not found");
                    }
                    if (info.has("platformType")) {
                        platformType = info.getString("platformType");
                    }
                    if (info.has("sepId")) {
                        sepId = info.getString("sepId");
                    }
                    if (info.has("seType")) {
                        seType = info.getString("seType");
                    }
                    if (info.has("seId")) {
                        seId = info.getString("seId");
                    }
                    if (info.has("idm")) {
                        idmData = info.getString("idm");
                        DcmLog.d(cardLogTag, "[IDS10] IDm [" + idmData + "]");
                    } else {
                        DcmLog.d(cardLogTag, "[IDS10] IDm : json key not found");
                    }
                    if (info.has("icCode")) {
                        icCode = info.getString("icCode");
                        DcmLog.d(cardLogTag, "[IDS10] icCode [" + icCode + "]");
                    } else {
                        DcmLog.d(cardLogTag, "[IDS10] icCode : json key not found");
                    }
                    if (info.has("tspId")) {
                        tspId = info.getString("tspId");
                        DcmLog.d(cardLogTag, "[IDS10] tspId [" + tspId + "]");
                    } else {
                        DcmLog.d(cardLogTag, "[IDS10] tspId : json key not found");
                    }
                    if (info.has("issuerId")) {
                        issuerId = info.getString("issuerId");
                        DcmLog.d(cardLogTag, "[IDS10] issuerId [" + issuerId + "]");
                    } else {
                        DcmLog.d(cardLogTag, "[IDS10] issuerId : json key not found");
                    }
                    if (info.has("walletAppId")) {
                        walletAppId = info.getString("walletAppId");
                        DcmLog.d(cardLogTag, "[IDS10] walletAppId [" + walletAppId + "]");
                    } else {
                        DcmLog.d(cardLogTag, "[IDS10] walletAppId : json key not found");
                    }
                    if (info.has("cardType")) {
                        cardType = info.getString("cardType");
                        DcmLog.d(cardLogTag, "[IDS10] cardType [" + cardType + "]");
                    } else {
                        DcmLog.d(cardLogTag, "[IDS10] cardType : json key not found");
                    }
                    // The task is fixed at ISSUE; no value from the entry feeds it.
                    task = Task.ISSUE;
                    info.has("task");
                    if (info.has("issueDate")) {
                        issueDate = info.getString("issueDate");
                    }
                    if (info.has("updateDate")) {
                        updateDate = info.getString("updateDate");
                    }
                    // This check uses the position computed above, so it must follow the SubStatus
                    // step. Example: an ACTIVE entry with no SubStatus has position
                    // NOT_APPLICABLE, so its lastBackgroundDate key is ignored; when SubStatus
                    // position maps to FOREGROUND, the date is read.
                    if (  Status.ACTIVE == status
                            && (position == Position.FOREGROUND || position == Position.PENDING)
                            && info.has("lastBackgroundDate") ) {
                        lastBackgroundDate = info.getString("lastBackgroundDate");
                    }
                    // getJSONArray throws if readData is not an array, which ends the whole list
                    // parse through parseBody's catch.
                    if (info.has("readData")) {
                        blockInfoMap = toBlockInfoMap(info.getJSONArray("readData"));
                        DcmLog.d(cardLogTag, "[IDS10] blockInfoMap [" + blockInfoMap + "]");
                    } else {
                        DcmLog.d(cardLogTag, "[IDS10] readData : json key not found");
                    }

                } else {
                    DcmLog.d(cardLogTag, "[IDS10] cardStatus : json key not found");
                }
            } else {
                DcmLog.w(cardLogTag, "toInfoDetail() not found CID.");
            }
        }

        return cards;
    }

    /**
     * Allocates a HashMap whose initial capacity is the number of readData elements and returns it
     * to the caller.
     */
    private static Map toBlockInfoMap(final JSONArray readDataArray) {
        final Map ret = new HashMap(readDataArray.length());

        return ret;
    }

}
