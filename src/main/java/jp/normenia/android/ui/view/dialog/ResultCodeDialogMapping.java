/*
 * Maps a numeric result code plus a can-retry flag to the resource ID of the dialog to show for
 * it. The static initializer fills a fixed table once, when the class loads, keyed by the private
 * value type ArrayKey. getMessageDialogDefineByResultCode builds the same kind of key for each
 * lookup and returns NO_SHOW for any pair not in the table. The flag is part of the key, so a code
 * listed only with true does not match a lookup with false, and the reverse.
 */
package jp.normenia.android.ui.view.dialog;

import java.util.HashMap;
import java.util.Objects;

import jp.normenia.android.ui.R;

/**
 * All members are static, and only the static block below writes to the private table, so it is
 * read-only after class initialization.
 */
public class ResultCodeDialogMapping {

    /**
     * Returned for any unmapped pair; 0 is Android's null resource ID, so it never equals an R.id
     * value stored in the table.
     */
    public static final int NO_SHOW = 0;

    /**
     * Each entry pairs a code-and-flag key with an R.id constant; several keys share one dialog,
     * e.g. 101, 200 and 300 with false all give dialog_b76.
     */
    private static final HashMap<ArrayKey, Integer> RESULT_CODE_DIALOG_ID_MAP = new HashMap<>();

    // 結果コードとリトライ可否の組み合わせごとに表示するダイアログIDを定義
    static {
        // Every code in the 100s is registered with the false flag only, so a lookup with true for
        // any of them returns NO_SHOW.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(100, false),
                R.id.dialog_dig001);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(101, false),
                R.id.dialog_b76);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(102, false),
                R.id.dialog_dig047);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(103, false),
                R.id.dialog_b01);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(108, false),
                R.id.dialog_b24);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(104, false),
                R.id.dialog_b59);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(105, false),
                R.id.dialog_b60);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(106, false),
                R.id.dialog_b29);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(107, false),
                R.id.dialog_b39);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(200, false),
                R.id.dialog_b76);
        // 203 is present only with the true flag, so (203, false) falls through to NO_SHOW.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(203, true),
                R.id.dialog_b04);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(204, false),
                R.id.dialog_b67);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(205, false),
                R.id.dialog_dig038);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(206, false),
                R.id.dialog_b22);

        // 207 and 209 register only true while 206 and 208 register only false, yet 206 and 207
        // both lead to dialog_b22 and 208 and 209 both to dialog_b23.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(207, true),
                R.id.dialog_b22);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(208, false),
                R.id.dialog_b23);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(209, true),
                R.id.dialog_b23);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(210, false),
                R.id.dialog_dig047);

        // Several 700-range codes (700, 702, 708, 710) share dialog_dig020.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(700, false),
                R.id.dialog_dig020);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(701, false),
                R.id.dialog_dig014);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(702, false),
                R.id.dialog_dig020);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(704, false),
                R.id.dialog_b39);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(703, false),
                R.id.dialog_b29);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(705, false),
                R.id.dialog_a05);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(706, false),
                R.id.dialog_dig039);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(707, false),
                R.id.dialog_dig008);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(708, false),
                R.id.dialog_dig020);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(709, false),
                R.id.dialog_dig029);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(710, false),
                R.id.dialog_dig020);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(711, false),
                R.id.dialog_dig031);
        // Put order carries no meaning: 726 sits among lower codes and 704 is put before 703, and
        // HashMap lookups do not depend on insertion order.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(726, false),
                R.id.dialog_dig017);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(712, true),
                R.id.dialog_b06);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(713, false),
                R.id.dialog_b05);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(715, false),
                R.id.dialog_b28);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(716, false),
                R.id.dialog_b01);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(717, false),
                R.id.dialog_b05);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(718, false),
                R.id.dialog_dig032);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(719, false),
                R.id.dialog_dig033);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(720, false),
                R.id.dialog_a51);

        // 721 is registered only with true, unlike its neighbours, so (721, false) returns
        // NO_SHOW.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(721, true),
                R.id.dialog_dig029);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(722, false),
                R.id.dialog_dig034);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(723, false),
                R.id.dialog_b01);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(224, false),
                R.id.dialog_b28);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(727, true),
                R.id.dialog_b06);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(728, false),
                R.id.dialog_b05);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(601, false),
                R.id.dialog_b07);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(602, false),
                R.id.dialog_b03);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(605, false),
                R.id.dialog_b22);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(606, false),
                R.id.dialog_b22);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(608, false),
                R.id.dialog_b23);

        // 603 has a separate dialog for each flag: (603, true) gives dialog_b04 and (603, false)
        // gives dialog_b67; 302 below follows the same split.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(603, true),
                R.id.dialog_b04);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(603, false),
                R.id.dialog_b67);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(607, false),
                R.id.dialog_b23);
        // This key equals the one put for 608 above; put replaces the earlier entry, and since the
        // value is the same dialog_b23, the table still holds one entry for (608, false).
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(608, false),
                R.id.dialog_b23);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(9999, false),
                R.id.dialog_b49);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(10000, false),
                R.id.dialog_dig039);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(10002, false),
                R.id.dialog_nb03);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(10001, false),
                R.id.dialog_dig037);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(501, false),
                R.id.dialog_b31);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(502, false),
                R.id.dialog_b03);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(503, false),
                R.id.dialog_b07);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(504, false),
                R.id.dialog_b32);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(505, false),
                R.id.dialog_b20);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(506, false),
                R.id.dialog_nb09);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(507, false),
                R.id.dialog_cf06);
        // 508, 509 and 510 are registered only with true, so lookups with false for them return
        // NO_SHOW.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(508, true),
                R.id.dialog_ne01);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(509, true),
                R.id.dialog_ni04);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(510, true),
                R.id.dialog_b04);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(300, false),
                R.id.dialog_b76);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(301, false),
                R.id.dialog_dig047);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(303, false),
                R.id.dialog_b01);
        // 306 and 307 are listed with both flags mapped to dialog_b22, so for these codes the
        // retry flag makes no difference to the result.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(306, true),
                R.id.dialog_b22);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(306, false),
                R.id.dialog_b22);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(307, true),
                R.id.dialog_b22);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(307, false),
                R.id.dialog_b22);
        // 308 and 309 exist only with true; a false lookup for either yields NO_SHOW.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(309, true),
                R.id.dialog_b23);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(308, true),
                R.id.dialog_b23);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(302, true),
                R.id.dialog_b04);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(302, false),
                R.id.dialog_b67);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(400, false),
                R.id.dialog_b22);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(401, false),
                R.id.dialog_61);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(402, false),
                R.id.dialog_b35);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(403, false),
                R.id.dialog_dig047);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(404, false),
                R.id.dialog_b36);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(405, false),
                R.id.dialog_b67);
        // 405 splits by flag like 812 further down: false gives dialog_b67, true gives dialog_b02.
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(405, true),
                R.id.dialog_b02);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(800, false),
                R.id.dialog_b01);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(801, false),
                R.id.dialog_b03);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(803, false),
                R.id.dialog_b03);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(805, false),
                R.id.dialog_b03);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(802, false),
                R.id.dialog_b07);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(804, false),
                R.id.dialog_b07);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(806, false),
                R.id.dialog_b07);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(807, false),
                R.id.dialog_ni06);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(808, false),
                R.id.dialog_ni07);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(809, true),
                R.id.dialog_ni01);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(810, false),
                R.id.dialog_b18);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(811, false),
                R.id.dialog_dig036);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(812, false),
                R.id.dialog_b67);
        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(812, true),
                R.id.dialog_b02);

        RESULT_CODE_DIALOG_ID_MAP.put(new ArrayKey(903, false),
                R.id.dialog_a18);

    }

    /**
     * Builds a fresh ArrayKey from the two arguments and looks it up; equality is by value, so a
     * new key finds the entry put in the static block. Example: (405, true) gives R.id.dialog_b02,
     * (405, false) gives R.id.dialog_b67, and (999, false) gives NO_SHOW.
     */
    public static int getMessageDialogDefineByResultCode(int resultCode,
                                                         boolean isCanRetry) {
        ArrayKey key = new ArrayKey(resultCode, isCanRetry);
        if (RESULT_CODE_DIALOG_ID_MAP.containsKey(key)) {
            // Every stored value is a non-null R.id constant, so unboxing the Integer here cannot
            // fail once containsKey has matched.
            return RESULT_CODE_DIALOG_ID_MAP.get(key);
        } else {
            return NO_SHOW;
        }
    }

    /**
     * Immutable composite key; equals and hashCode both use exactly the two fields, which keeps
     * them consistent as HashMap requires.
     */
    private static class ArrayKey {

        private final int mResultCode;
        private final boolean mCanRetry;

        ArrayKey(int resultCode, boolean canRetry) {
            this.mResultCode = resultCode;
            this.mCanRetry = canRetry;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof also rejects null, so equals(null) returns false.
            if (obj instanceof ArrayKey) {
                ArrayKey key = (ArrayKey) obj;
                return this.mResultCode == key.mResultCode && this.mCanRetry == key.mCanRetry;
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Objects.hash combines both fields, so equal keys always give equal hashes; keys such
            // as (603, true) and (603, false) are told apart by equals even if their hashes
            // collide.
            return Objects.hash(this.mResultCode, this.mCanRetry);
        }
    }
}
