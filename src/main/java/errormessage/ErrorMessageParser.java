/*
 * Static helpers around HTTP error codes: isHttpErrorCode classifies an ecode by one character,
 * and parseErrorMessage logs the ecode and returns a ParseResult pairing a dialog id with a
 * Bundle.
 */
package errormessage;

import android.os.Bundle;

import jp.normenia.android.shared.log.DcmLog;

public abstract class ErrorMessageParser {
  private static final String TAG = "g";

  public static boolean isHttpErrorCode(String ecode) {
    // Reads index 4, so an ecode whose fifth character is '6' returns true and '3' returns false;
    // null throws NullPointerException, and fewer than five characters throws
    // StringIndexOutOfBoundsException.
    switch (ecode.charAt(4)) {
      case '4':
      case '5':
      case '6':
      case '7':
        return true;

      default:
        return false;
    }
  }

  public static ParseResult parseErrorMessage(HttpErrorMessage errorMessage,
                                              boolean stopsLoginRequest) {
    DcmLog.d(TAG, "parse() [S] > errorMessage.ecode = " + errorMessage.ecode);

    Bundle data = new Bundle();
    DcmLog.d(TAG, String.format("parse() [E] dialogId = %s, data = [%s]", 0, data));
    return new ParseResult(0, data);
  }

  public static class ParseResult {
    private int dialogId;
    private Bundle data;

    public ParseResult(int dialogId, Bundle data) {
      this.dialogId = dialogId;
      this.data = data;
    }

    public Bundle getData() {
      return data;
    }

    public int getDialogId() {
      return dialogId;
    }
  }
}
