/*
 * Contract for chip access through the FelicaManager singleton; DeviceInfoBuilder, for one, calls
 * setContext before reading IDm, IC code and container info. Only readCardInfoBean, readRawBinary,
 * checkFormatVersion, getCardList and requestOnline declare BusyException; the other methods
 * declare no checked exception.
 */
package felica;

import android.content.Context;

import java.io.IOException;
import java.util.BitSet;
import java.util.List;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;

/**
 * FeliCaチップへのアクセス。実装は {@link FaverImpl}、取得は {@link FelicaManager#getInstance()}。
 * チップが他で使用中のときは BusyException になる。
 */
public interface FelicaCardManager {

    void setContext(Context context);

    int initialize(Context context);

    int bindMfc(Context context);

    void unbindMfc();

    void saveStaticChipData();

    void cacheStaticChipData();

    int getAreaStatus();

    int getAreaPublishStatus();

    CardInfoBean getCardInfo();

    CardInfoBean readCardInfoBean() throws BusyException;

    int getMainSlot();

    int getPrioritySlot();

    int getSlotAreaStatus();

    CardInfoCommon getCardInfoCommon(int slotNo);

    CardInfoDetail getCardInfoDetail(int slotNo);

    boolean getTestKeyVersion();

    BitSet getAreaEncryptionStatus();

    byte[] getICCode();

    byte[] getIDm();

    int getKeyVersion();

    /**
     * Alone in also declaring IOException.
     */
    byte[] readRawBinary(int slotNo) throws IOException, BusyException;

    int getFormatVersion();

    void checkFormatVersion() throws BusyException;

    byte[] getContainerInfo();

    /**
     * Untyped lists: callers cast the elements to the type the implementation stores.
     */
    List getCardInfoList();

    List getCardList() throws BusyException;

    List getInnerCardList();

    CardSlotState getSlotState();

    byte[][] readOffline(int serviceCode, int blockNo, int bCount, boolean reverse);

    byte[][] readRecords(int serviceCode, int blockNo, int bCount, boolean reverse);

    int requestOnline(String url) throws BusyException;
}
