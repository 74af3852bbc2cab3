/*
 * Builds startup requests that carry a list of card types, an index and level flags. create maps
 * each CardTypeEntry to a CardTypeInfo through resolveCardType, then sets the parent's primary and
 * secondary flags and this class's startup flag according to the RequestMode. createSingle wraps
 * one entry in a list and hands it to create. The request code given to the parent is always 0.
 */
package app.dpay.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.util.ListUtil;

/**
 * <pre>
 * 各種カード種別を格納します。
 *  
 * {@code StartupRequestBase}を継承しています。
 * </pre>
 */
public class CardTypeRequest extends StartupRequestBase {

    /**
     * Each mode fixes the flags in create: NORMAL sets only startupFlag, BACKGROUND only primary,
     * STARTUP primary and secondary, and RECOVERY none of them. backgroundFlag starts false in all
     * four.
     */
    public enum RequestMode {
        NORMAL,
        BACKGROUND,
        RECOVERY,
        STARTUP
    }

    private List cardTypes = null;

    /**
     * Stays -1 only until the constructor stores the caller's index, which create passes through
     * unchanged.
     */
    private int index = -1;

    private boolean backgroundFlag = false;

    private boolean startupFlag = false;

    /**
     * 
     * @param primaryFlag プライマリーレベルのREQUESTERの場合true
     * @param secondaryFlag
     *            セカンダリーレベルのREQUESTERの場合true
     * @param index インデックス
     * @param cardTypeList 
     * @param startupFlag
     * @param backgroundFlag
     */
    public CardTypeRequest(
            boolean primaryFlag, boolean secondaryFlag,
            int index, List cardTypeList,
            boolean startupFlag, boolean backgroundFlag) {
        super(0);

        setPrimaryFlag(primaryFlag);
        setSecondaryFlag(secondaryFlag);
        // Copies into a new list, so later changes to the caller's list do not reach this request.
        // A null list throws NullPointerException here.
        this.cardTypes = new ArrayList(cardTypeList);
        this.index = index;
        this.startupFlag = startupFlag;
        this.backgroundFlag = backgroundFlag;
    }

    /**
     * Factory method
     * @param mode モード
     * @param index インデックス
     * @param cardTypeList 種別リスト
     * @return リクエスト
     */
    public static CardTypeRequest create(
            RequestMode mode, int index, List cardTypeList) {

        // Every element must be a CardTypeEntry or the cast throws ClassCastException. The mapped
        // list holds CardTypeInfo values in the same order.
        final List list = ListUtil.map(cardTypeList, it -> resolveCardType((CardTypeEntry) it));

        CardTypeRequest entry;

        switch (mode) {
        case NORMAL:
            entry = new CardTypeRequest(false, false, index, list, true, false);
            break;
        case BACKGROUND:
            entry = new CardTypeRequest(true, false, index, list, false, false);
            break;
        case RECOVERY:
            entry = new CardTypeRequest(false, false, index, list, false, false);
            break;
        case STARTUP:
            entry = new CardTypeRequest(true, true, index, list, false, false);
            break;
        default:
            throw new IllegalArgumentException("invalid type.");
        }

        return entry;
    }

    /**
     * 単一のカスタマイズリクエストを作成するファクトリメソッドです。
     * 
     * @param mode モードです
     * @param index インデックス
     * @param cardTypeEntry 各種カード種類
     * @return カスタマイズリクエスト
     */
    public static CardTypeRequest createSingle(
            RequestMode mode, int index, CardTypeEntry cardTypeEntry) {
        return create(mode, index, Collections.singletonList(cardTypeEntry));
    }

    /**
     * 発行アプリ種別が"11"の場合はTSP発行者情報を、それ以外はエントリのカード種別を返却します。
     * @param entry カード種別エントリ
     * @return カード種別
     */
    private static CardTypeInfo resolveCardType(CardTypeEntry entry) {
        // Example: an entry whose publish app type is "11" yields CardTypeInfo.getTSPIssuerInfo().
        // A null type, as CardTypeEntry(info, null) gives, keeps the entry's own card type,
        // because the literal is on the left of equals.
        return "11".equals(entry.getPublishAppType())
               ? CardTypeInfo.getTSPIssuerInfo()
               : entry.getCardTypeInfo();
    }

    public int getIndex() {
        return index;
    }

    public List getCardTypes() {
        return cardTypes;
    }

    public boolean isBackgroundFlag() {
        return backgroundFlag;
    }

    /**
     * This setter is the only way backgroundFlag becomes true, since create always passes false.
     */
    public void setBackgroundFlag(boolean backgroundFlag) {
        this.backgroundFlag = backgroundFlag;
    }
}
