/*
 * Maps a dialog id to a Define that holds the resource ids for the dialog's title and message. The
 * fragment calls getCustomizeDialogDefine with the id from its arguments and, when a Define is
 * found, passes its two ids to CustomizeModelGetter.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.collection.SparseArrayCompat;

import jp.normenia.android.ui.R;

/**
 * カスタマイズダイアログマッピングクラス.
 */
class CustomizeDialogMapping {

    /**
     * ダイアログIDとダイアログ定義の対応Map
     */
    private static final SparseArrayCompat CUSTOMIZE_DIALOG_DEFINE_TABLE = new SparseArrayCompat() {
        {
            // The table is filled once, when the class loads, with three entries, and putIfAbsent
            // keeps the first Define if an id is listed twice. For example, dialog_ce09 yields the
            // CardUp title array and the CardUp message string.
            putIfAbsent(R.id.dialog_ce03,
                    new Define(R.array.CS_CardSet_Notify_Title01,
                            R.string.CM_CardSet_Notify01));
            putIfAbsent(R.id.dialog_ce09,
                    new Define(R.array.CS_CardUp_Notify_Title01,
                            R.string.CM_CardUp_Notify01));
            putIfAbsent(R.id.dialog_ce12,
                    new Define(R.array.CS_CardDown_Notify_Title01,
                            R.string.CM_CardDown_Notify01));
        }
    };

    /**
     * ダイアログ定義クラス
     */
    static class Define {
        /** カードタイトル(res/valuesのresId) */
        private final int mTitleRes;
        /** カードメッセージ(res/valuesのresId) */
        private final int mMessageRes;

        /**
         * 定義クラスのコンストラクタ
         *
         * @param titleRes カードタイトル(res/valuesのresId)
         * @param messageRes カードメッセージ(res/valuesのresId)
         */
        Define(int titleRes, int messageRes) {
            mTitleRes = titleRes;
            mMessageRes = messageRes;
        }

        /**
         * カードメッセージのgetter
         *
         * @return カードメッセージ(res/valuesのresId)
         */
        int getMessageRes() {
            return mMessageRes;
        }

        /**
         * カードタイトルのgetter
         *
         * @return カードタイトル(res/valuesのresId)
         */
        int getTitleRes() {
            return mTitleRes;
        }

    }

    /**
     * MapTableからダイアログ定義を取得
     *
     * @param state ダイアログID
     * @return ダイアログ定義
     */
    static Define getCustomizeDialogDefine(int state) {
        // SparseArrayCompat.get returns null for an id not in the table, such as dialog_none. The
        // cast is needed because the table is declared without a type parameter.
        return (Define) CUSTOMIZE_DIALOG_DEFINE_TABLE.get(state);
    }
}
