/*
 * Declares the card-chip operations the app calls through a single interface. These cover checking
 * support, areas and slots, reading card, slot and chip data, and issuing, enabling, disabling and
 * deleting cards. They also cover starting and ending the chip session and unbinding. Only
 * signatures are given, so each implementation defines the behaviour. Several methods declare
 * checked exceptions (Exception, IOException, JSONException, BusyException) that callers must
 * handle, while the others declare none.
 */
package felica2;

import java.io.IOException;
import java.util.List;

import app.payment.ListPair;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoHolder;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contract only; each implementation defines what the operations do. getIDmWithException and
 * requestOnline declare BusyException.
 */
public interface FelicaCardApi {
    boolean isSlotValid(int slotNo) ;
    CardInfoBean getCardInfo();
    boolean isFelicaSupported() ;

    DalteTecInfoHolder getMainCardInfo();

    CardInfoDetail getCardDetail(int slotNumber) ;
    CardInfoCommon getCardInfoCommon(int slotNumber) ;

    boolean isMfiSupportApplication();
    MfiCardInfo issueCard(String linkageData) throws Exception ;
    /**
     * The List parameter is raw, so its element type is not fixed by the signature, and elements
     * must be cast by whoever reads them.
     */
    DalteTecInfo convertMfcToDalteTec(List slotList) ;

    /**
     * Returns a raw List and declares a plain Exception, so callers must both cast the elements
     * and catch broadly.
     */
    List listCards() throws Exception ;
    String readCardOffline(int slotNum) ;
    /**
     * Takes two ints and returns an int; the meaning of the returned code is set by each
     * implementation.
     */
    int checkChangeMainCard(int change, int slot) ;

    boolean isExistsArea();
    /**
     * This and readFirstSlotRawBinary both return the raw data as a String and may throw
     * IOException.
     */
    String readRawBinary(int slotNum) throws IOException ;
    String getIDmWithException() throws BusyException ;
    int requestOnline(String url) throws BusyException ;
    boolean isExistMfcApplication() ;
    void unbind() ;

    boolean isMfiSupportArea() ;
    /**
     * checkWalletAppLoginStatus may throw, while endFelica declares no exception, so endFelica can be
     * called from cleanup paths.
     */
    void checkWalletAppLoginStatus() throws Exception ;
    void endFelica() ;
    int getFormatVersion() ;
    int getAreaStatus() ;
    String getFaverIDm() ;
    String getIDm() ;
    String getContainerInfo() ;

    /**
     * deleteCard needs linkage data as well as a card ID, while enableCard and disableCard take
     * only the card ID.
     */
    void deleteCard(String linkageData, String cardId) throws Exception ;
    int getSlotAreaStatus();
    int getMainSlot() ;
    String readFirstSlotRawBinary() throws IOException ;
    /**
     * Returns an org.json JSONObject and may throw JSONException while building it.
     */
    JSONObject getSeInfo() throws JSONException ;
    void printCardStatus(List cardInfoList) ;
    String getFelicaCarrierCode() ;
    ListPair getCardInfoLists() ;

    void enableCard(String cardId) throws Exception ;
    boolean mfcBindCheck();
    CardInfoBean getCardInfoBean();
    String getCurrentAccountInfo() throws Exception ;
    void disableCard(String cardId) throws Exception ;

    /**
     * Neither startFelica nor saveStaticChipDataForCache declares an exception.
     */
    void startFelica();
    void saveStaticChipDataForCache();
}
