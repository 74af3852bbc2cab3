package constants;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The start-up card check treats a slot as issued or withdrawn by its publisher code. */
public class CardConstantsTest {
    @Test
    public void issueOrWithdrawCodes() {
        assertTrue(CardConstants.CardTypeChecks.isIssueOrWithdraw("00"));
        assertTrue(CardConstants.CardTypeChecks.isIssueOrWithdraw("01"));
        assertFalse(CardConstants.CardTypeChecks.isIssueOrWithdraw("02"));
        assertFalse(CardConstants.CardTypeChecks.isIssueOrWithdraw(null));
    }
}
