// Stand-in for the FeliCa client library (a phone's secure element, not available here): the wallet account signed in
// through the started client. Lists the cards on the chip and issues new ones from the issue data a server hands out.
package com.felicanetworks.mfc.mfi;

import com.felicanetworks.mfc.Chip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class User {

    /** Error code when the issue data is not what the card server hands out (an operation server result error). */
    static final int ERROR_ISSUE_DATA = 217;
    /** Error code when the chip holds as many cards as it can. */
    static final int ERROR_ISSUE_LIMIT = 213;

    User() {
    }

    public void getCardList(final CardListEventCallback callback) throws MfiClientException {
        Chip chip = MfiClient.checkStarted();
        final Card[] cards;
        synchronized (chip) {
            cards = new Card[chip.cards().size()];
            for (int i = 0; i < cards.length; i++) {
                cards[i] = new Card(chip.cards().get(i));
            }
        }
        MfiClient.answer(() -> callback.onSuccess(cards));
    }

    /**
     * The issue data is a JSON object naming the card: "cid" (required), "serviceId" and "walletAppId", and the card's
     * areas it installs ("areas": service -> blocks in hex). The first card on a chip goes to the foreground.
     */
    public void issueCard(String issueData, final CardIssueEventCallback callback) throws MfiClientException {
        Chip chip = MfiClient.checkStarted();
        final String cid;
        final String serviceId;
        final String walletAppId;
        final Map<Integer, byte[][]> areas = new HashMap<>();
        try {
            JSONObject json = new JSONObject(issueData);
            cid = json.getString("cid");
            serviceId = json.optString("serviceId", null);
            walletAppId = json.optString("walletAppId", null);
            JSONObject installed = json.optJSONObject("areas");
            for (Iterator<String> services = installed == null ? null : installed.keys(); services != null && services.hasNext(); ) {
                String service = services.next();
                JSONArray hexBlocks = installed.getJSONArray(service);
                byte[][] blocks = new byte[hexBlocks.length()][16];
                for (int i = 0; i < blocks.length; i++) {
                    for (int b = 0; b < 16; b++) {
                        blocks[i][b] = (byte) Integer.parseInt(hexBlocks.getString(i).substring(b * 2, b * 2 + 2), 16);
                    }
                }
                areas.put(Integer.valueOf(service), blocks);
            }
        } catch (JSONException | RuntimeException e) {
            MfiClient.answer(() -> callback.onError(ERROR_ISSUE_DATA, "invalid issue data"));
            return;
        }
        int error = 0;
        Card issued = null;
        synchronized (chip) {
            if (Card.find(chip.cards(), cid) != null) {
                error = ERROR_ISSUE_DATA;
            } else if (chip.cards().size() >= chip.cardLimit()) {
                error = ERROR_ISSUE_LIMIT;
            } else {
                boolean foreground = true;
                for (CardInfo other : chip.cards()) {
                    foreground &= other.cardPosition != CardInfo.POSITION_FOREGROUND;
                }
                CardInfo info = new CardInfo(cid, serviceId, walletAppId, CardInfo.STATUS_ACTIVE,
                        foreground ? CardInfo.POSITION_FOREGROUND : CardInfo.POSITION_BACKGROUND, CardInfo.TASK_ISSUE);
                info.areas = areas;
                chip.cards().add(info);
                issued = new Card(info);
            }
        }
        final int code = error;
        final Card card = issued;
        if (code != 0) {
            MfiClient.answer(() -> callback.onError(code, code == ERROR_ISSUE_LIMIT ? "issue limit exceeded" : "card already issued"));
        } else {
            MfiClient.answer(() -> callback.onSuccess(card));
        }
    }
}
