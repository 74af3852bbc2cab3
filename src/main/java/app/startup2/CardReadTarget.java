package app.startup2;

/**
 * FeliCaカード読み取りの対象と目的を示す列挙型です。
 *
 */
public enum CardReadTarget {
    /**
     * FeliCa チップ情報を取得
     */
    TO_FELICA_CHIP_INFO_GET,
    
    /** IDmを取得 */
    TO_IDM_GET,
    
    /** エリア情報を取得 */
    TO_AREA_GET,
    
    /** カード情報を取得 */
    TO_CARD_GET
}
