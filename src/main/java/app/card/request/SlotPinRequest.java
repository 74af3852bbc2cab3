/*
 * Sends the slot PIN request. buildRequestParameter turns SlotPinParams into name-value pairs, and
 * the kind decides whether the PIN goes out as nwpw or ppin. executeHttp posts them under
 * InterfaceIds.SLOT_PIN, using the cookie call for auth kind 0 and the token call for other kinds.
 */
package app.card.request;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import request.SlotPinParams;

public class SlotPinRequest extends APLRequesterBase {
    private final HttpServiceGateway httpClient;
    public SlotPinRequest(HttpServiceGateway httpClient,SlotPinParams req, UserAuthentication client) {
        super(req, client);
        this.httpClient = httpClient;
    }

    @Override
    protected HttpRequestParameter buildRequestParameter() {
        Map<String, String> strmap = new HashMap<>();
        SlotPinParams req = (SlotPinParams)getInput();
        strmap.put("ver", req.getVersion());
        strmap.put("idm", req.getIdm());
        strmap.put("iccode", req.getIccode());
        strmap.put("container", req.getContainer());
        strmap.put("cid", req.getCid());
        strmap.put("ctype", req.getCtype());
        // Kind 1 sends getPin as nwpw and kind 2 sends it as ppin, and a null PIN leaves the key
        // out in either case. There is no case 0, so kind 0 is rejected here.
        switch(req.getKind()){
            case 1:
                if(req.getPin() != null) strmap.put("nwpw", req.getPin());
                break;
            case 2:
                if(req.getPin() != null) strmap.put("ppin", req.getPin());
                break;
            // Any other kind throws ApplicationRuntimeException, and the remaining keys are never
            // put. For kind 0 the message reads "invalid serviceKind:0".
            default:
                throw new ApplicationRuntimeException("invalid serviceKind:" + req.getKind());
        }
        strmap.put("slot", req.getSlot());
        strmap.put("prislot", req.getPrislot());
        strmap.put("scode", req.getScode());
        return new HttpRequestParameter(
                toNameValuePairs(strmap)
        );
    }

    @Override
    public int getRequestId() {
        return InterfaceIds.SLOT_PIN;
    }

    /**
     * Auth kind 0 uses executePostWithCookie with no token. Other kinds send the token.
     */
    @Override
    protected HttpResultData executeHttp(HttpRequestParameter param) {
        if( getClient().getAuthKind() == 0) {
            return this.httpClient.executePostWithCookie(getRequestId(), getClient().getAuthKind(), param);
        }else {
            return this.httpClient.executePost(getRequestId(), getClient().getAuthKind(), getClient().getAuthToken(), param);
        }
    }
}
