package jp.normenia.android.data.db;

/**
 * <pre>
 *  DB共通情報を扱うクラス
 * </pre>
 */
public class DBConstants {
    /** DBname */
    public static String DB_NAME = "ID_APP_DB";


    /**
     * 会員情報テーブルの内容
     * 常設カードの情報を管理する為のテーブル
     */
    public interface ID_CLOUD_CARD_INFO {
        /** カードID */
        String CID = "cid";

        /** カードステータス（未登録、登録済みなど） */
        String STATUS = "status";

        /** 表示順 */
        String POSITION = "position";

        /** 直前に使用されたかどうかのフラグ */
        String LAST_TASK = "last_task";

        /** 会員名 */
        String NAME = "name";

        /** 共通部の発行OCT発行事業者コード */
        String ISSUER_CODE = "issuer_code";

        /** 共通部の発行OCT発行事業者部内管理番号 */
        String ISSUER_PNO = "issuer_pno";

        /** サービス種別 */
        String SERVICE_KIND = "service_kind";

        /** 最終クレジット取引時の決済アプリタイプ */
        String PUBLISH_APP_TYPE = "publish_app_type";

        /** カード番号 */
        String CARD_NUMBER = "card_number";

        /** カード有効期限 */
        String EXPIRED_DATE = "expired_date";

        /** 固有情報（Track2等） */
        String SPECIAL_DATA = "special_data";

        /** 決済限度額 */
        String TRANSACTION_LIMIT = "transaction_limit";

        /** 決済限度額残高 */
        String TRANSACTION_AMOUNT = "transaction_amount";

        /** 有効有無 */
        String VALID = "valid";

        /** 月跨ぎクリア日 */
        String MONTHLY_CLEAR_DATE = "monthly_clear_date";

        /** 前回最終取引日時 */
        String LAST_TRANSACTION_DATE = "last_transaction_date";

        /** カードのオンライン取引可否 */
        String CAN_ONLINE_AUTHORITY = "can_online_authority";

        /** 保持しているカードの券面種別 */
        String HOUSE_CARD_KIND = "house_card_kind";

        /** テーブル内容 */
        String[][] CREATION_STRING_ARRAYS = {
                { CID,                   COMMON.TEXT   + " " + COMMON.PRIMARY_KEY                                  }, // 0 カードID
                { STATUS,                COMMON.INT                                                                }, // 1 status
                { POSITION,              COMMON.INT                                                                }, // 2 表示順
                { LAST_TASK,             COMMON.INT                                                                }, // 3 前回決済の決済番号フラグ
                { NAME,                  COMMON.TEXT                                                               }, // 4 会員名
                { ISSUER_CODE,           COMMON.TEXT                                                               }, // 5
                { ISSUER_PNO,            COMMON.TEXT                                                               }, // 6
                { SERVICE_KIND,          COMMON.INT                                                                }, // 7
                { PUBLISH_APP_TYPE,      COMMON.TEXT                                                               }, // 8 最終クレジット取引時の決済アプリタイプ
                { CARD_NUMBER,           COMMON.TEXT                                                               }, // 9 カード番号
                { EXPIRED_DATE,          COMMON.TEXT                                                               }, // 10
                { SPECIAL_DATA,          COMMON.TEXT                                                               }, // 11
                { TRANSACTION_LIMIT,     COMMON.TEXT                                                               }, // 12
                { TRANSACTION_AMOUNT,    COMMON.TEXT                                                               }, // 13
                { VALID,                 COMMON.TEXT                                                               }, // 14
                { MONTHLY_CLEAR_DATE,    COMMON.TEXT                                                               }, // 15
                { LAST_TRANSACTION_DATE, COMMON.TEXT                                                               }, // 16
                { CAN_ONLINE_AUTHORITY,  COMMON.TEXT                                                               }, // 17
                { HOUSE_CARD_KIND,       COMMON.TEXT                                                               }, // 18 保持しているカードの券面種別
        };

        /** テーブル名 */
        String TABLE_NAME = "ID_CLOUD_CARD_INFO_TBL";
    }


    /**
     * 共通部の内容
     * IDサーバ関連の情報等を管理する為のテーブル
     */
    public interface ID_CUSTOMIZE_INFO {
        /** 主キー */
        String ID = "_id";

        /** 共通部の発行OCT発行事業者コード */
        String ISSUER_CODE = "issuer_code";

        /** 共通部の発行OCT発行事業者部内管理番号 */
        String ISSUER_PNO = "issuer_pno";

        /** 共通部のカスタマイズバージョン情報（整数） */
        String VERSION = "version";

        /** 最終カスタマイズ更新日時 */
        String LAST_CHECK_DATE = "last_check_date";

        /** テーブル内容 */
        String[][] CREATION_STRING_ARRAYS = {
                { ID,              String.format("%s %s %s", COMMON.INT, COMMON.PRIMARY_KEY, COMMON.AUTO_INCREMENT) },
                { ISSUER_CODE,     COMMON.TEXT                                                                                   },
                { ISSUER_PNO,      COMMON.TEXT                                                                                   },
                { VERSION,         COMMON.INT                                                                                    },
                { LAST_CHECK_DATE, COMMON.INT                                                                                    },
        };

        /** テーブル名 */
        String TABLE_NAME = "ID_CUSTOMIZE_INFO_TBL";
    }

    /**
     * カードの有効期限関連情報
     * 有効期限通知を行う必要があるのか（判定に必要）だけのための情報
     */
    public interface ID_EXCLUDE_VALIDITY_TERM_CHECK {
        /** 主キー */
        String ID                    = "_id";

        /** カードID */
        String CID                   = "card_cid";

        /** カード種別 */
        String CARD_TYPE             = "card_type";

        /** カード部内管理番号 */
        String PNO                   = "card_pno";

        /** 有効期限情報（月） */
        String VALIDITY_TERM         = "validity_term";

        /** 有効期限通知フラグ */
        String EXPIRE_DATE_NOTICE_TYPE         = "expire_date_notice_type";

        /** テーブル名 */
        String TABLE_NAME                             = "ID_EXCLUDE_VALIDITY_TERM_CHECK";
    }

    /**
     * 会社情報
     */
    public interface ID_SETTLE_DATA {
        /** テーブル名 */
        String TABLE_NAME = "ID_SETTLE_DATA";
    }

    /**
     * 処理情報
     */
    public interface ID_SETTLE_CONTENTS {
        /** テーブル名 */
        String TABLE_NAME = "ID_SETTLE_CONTENTS";
    }

    /** 共通の型等 */
    public interface COMMON {
        /** TEXT型 */
        String TEXT         = "text";

        /** INTEGER型 */
        String INT          = "integer";

        /** PRIMARY KEY文字列 */
        String PRIMARY_KEY  = "primary key";

        /** AUTO INCREMENT文字列 */
        String AUTO_INCREMENT = "autoincrement";

        /** int型のデフォルト値指定 */
        String INT_DEFAULT_VALUE = "default 0";
    }
}
