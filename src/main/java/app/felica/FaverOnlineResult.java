/*
 * Processing result that stores an online result integer in a Bundle set as its extras, which
 * getOnlineResult reads back. ErrorRanges holds two inclusive Integer ranges, 1120 to 1129 and
 * 1150 to 1159.
 */
package app.felica;

import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Range;

import app.processing.ProcessingResult;

public class FaverOnlineResult extends ProcessingResult {
  public FaverOnlineResult(int resultCode, int onlineResult) {
    super(resultCode);
    Bundle bundle = new Bundle();
    bundle.putInt("FAVER_ONLINE_RESULT_KEY", onlineResult);
    setExtras(bundle);
  }
  
  public int getOnlineResult() {
    BaseBundle bundle = getExtras();
    // -1 means no extras are set at all; if extras exist but lack the key, Bundle.getInt returns 0
    // instead.
    if (bundle == null)
      return -1; 
    return bundle.getInt("FAVER_ONLINE_RESULT_KEY");
  }
  
  public static abstract class ErrorRanges {
    public static final Range normalRange = new Range(Integer.valueOf(1120), Integer.valueOf(1129));
    
    public static final Range retryRange = new Range(Integer.valueOf(1150), Integer.valueOf(1159));
  }
}
