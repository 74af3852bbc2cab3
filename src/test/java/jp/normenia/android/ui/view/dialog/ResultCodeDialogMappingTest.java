package jp.normenia.android.ui.view.dialog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import jp.normenia.android.ui.R;

/** A result's dialog is chosen by its code together with whether it may be retried. */
public class ResultCodeDialogMappingTest {
    @Test
    public void retryFlagIsPartOfTheKey() {
        assertEquals(R.id.dialog_b04, ResultCodeDialogMapping.getMessageDialogDefineByResultCode(203, true));
        assertEquals(ResultCodeDialogMapping.NO_SHOW, ResultCodeDialogMapping.getMessageDialogDefineByResultCode(203, false));
        assertEquals(ResultCodeDialogMapping.NO_SHOW, ResultCodeDialogMapping.getMessageDialogDefineByResultCode(901, false));
    }
}
