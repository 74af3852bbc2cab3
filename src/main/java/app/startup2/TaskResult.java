package app.startup2;

/**
 *
 * タスクの結果を示す列挙型です。
 *
 */
public enum TaskResult {

    /**
     * OK
     */
    RESULT_OK,
    /**
     * 起動中処理を停止します。
     */
    STOP_STARTUP,
    /** アプリの起動中処理を停止して終了する */
    STOP_STARTUP_AND_FINISH,
    /**
     * ネット決済起動時のパラメーターチェック
     */
    NET_PAYMENT_PARAM_CHECK,
    /**
     * MFC向けの事前初期設定
     */
    PRE_INITIAL_SETTING_FOR_MFC,
    /**
     * ブランドエリア削除
     */
    DELETE_BRAND_AREA,
    /**
     * アプリバージョンアップ処理
     */
    START_APP_VERSION_UP,
    /**
     * エラー時のブランドセンター処理
     */
    HANDLE_BRAND_CENTER_IF_ERROR,
    /**
     * ブラウザ連携起動処理
     */
    LINKED_LAUNCH_FROM_BROWSER,
    /**
     * dpayment連携起動処理
     */
    LINKED_LAUNCH_FROM_DPAYMENT,
    /**
     * ネット決済起動時のチェック
     */
    NET_PAYMENT_STARTUP_CHECK,
    /**
     * プッシュ起動時の遷移：インフォメーション
     */
    PUSH_STARTUP_TRANSITION_INFORMATION,
    /**
     * プッシュ起動時の遷移：ショップ
     */
    PUSH_STARTUP_TRANSITION_SHOP,
    /**
     * プッシュ起動時の遷移：キャンペーン
     */
    PUSH_STARTUP_TRANSITION_CAMPAIGN,

	/* ダイアログ表示 */
    
    /**
     * B06：FeliCa チップ情報取得失敗
     */
    SHOW_DIALOG_B06_FELICA_CHIP,

    /** 
     * B06：IDm取得失敗
     */
    SHOW_DIALOG_B06_IDM,
    
    /**
     * B06：エリア情報取得失敗
     */
    SHOW_DIALOG_B06_GET_AREA,
	
	/**
	 * B06：カード情報取得失敗
	 */
	SHOW_DIALOG_B06_GET_CARD,

	/**
	 * B14ダイアログ表示
	 */
	SHOW_DIALOG_B14,
	/**
	 * B15ダイアログ表示
	 */
	SHOW_DIALOG_B15,
	/**
	 * B16ダイアログ表示
	 */
	SHOW_DIALOG_B16,
	/**
	 * B24ダイアログ表示
	 */
	SHOW_DIALOG_B24,
	/**
	 * B25ダイアログ表示
	 */
	SHOW_DIALOG_B25,
	/**
	 * B28ダイアログ表示
	 */
	SHOW_DIALOG_B28,
	/**
	 * B30ダイアログ表示
	 */
	SHOW_DIALOG_B30,
	/**
	 * B39ダイアログ表示
	 */
	SHOW_DIALOG_B39,
	/**
	 * B60ダイアログ表示
	 */
	SHOW_DIALOG_B60,
	/**
	 * K06ダイアログ表示
	 */
	SHOW_DIALOG_K06,
    /**
     * M02ダイアログ表示
     */
    SHOW_DIALOG_M02,
    /**
     * DIG014ダイアログ表示
     */
    SHOW_DIALOG_DIG014,
    /**
     * DIG018ダイアログ表示
     */
    SHOW_DIALOG_DIG018,
    /**
     * DIG035ダイアログ表示
     */
    SHOW_DIALOG_DIG035,
    /**
     * DIG051ダイアログ表示
     */
    SHOW_DIALOG_DIG051,

	/**
	 * ホーム画面へ遷移
	 */
	TRANSITION_HOME,

	/* アップグレード確認ダイアログ */
	
	SHOW_DIALOG_VERSION_UPGRADE_CONFIRM,

	/* 詳細エラー */
	
    /**
     * リソースデータチェックエラー
     */
	SHOW_ERROR_CHECK_RESOURCE_AND_FINISH,

	/**
	 * エリアの一日の書き込み上限エラー
	 */
	WRITE_LIMIT_ERROR_TODAY,
	
	/**
	 * リソースバージョン更新を行う(サーバーからリソースデータを取得)
	 */
	GET_RESOURCE_VUP_FROM_SERVER,

    /* 応答待ち */

    WAIT_RESPONSE,

    /* 次のステートを起動 */

    START_NEXT_STATE
}
