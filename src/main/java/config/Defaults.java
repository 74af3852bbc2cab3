package config;

import jp.normenia.android.R;

/**
 * Progress dialogs of the issuer operations that CidIssuerActivity runs (interface ids 7 to 21),
 * and the dialog mode a new view state starts with (no dialog).
 */
public abstract class Defaults {
    public static final int DEFAULT_MODE = R.id.dialog_none;
    public static final int PROGRESS_ID_7 = R.id.dialog_dig100;
    public static final int PROGRESS_ID_9 = R.id.dialog_dig101;
    public static final int PROGRESS_ID_11 = R.id.dialog_dig102;
    public static final int PROGRESS_ID_13 = R.id.dialog_dig103;
    public static final int PROGRESS_ID_15 = R.id.dialog_dig104;
    public static final int PROGRESS_ID_17 = R.id.dialog_dig105;
    public static final int PROGRESS_ID_19 = R.id.dialog_dig106;
    public static final int PROGRESS_ID_21 = R.id.dialog_dig107;
}
