/*
 * Static create passes its three arguments to MvnoChecker's package-private constructor, so code
 * outside the mvno package can build a checker.
 */
package mvno;

import android.content.Context;
import di.Factory;
import app.system.SystemServiceManager;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class MvnoCheckerFactory implements Factory {

  public static MvnoChecker create(Context context,
                                   SharedPreferencesWrapper preferences,
                                   SystemServiceManager apnProvider) {
    return new MvnoChecker(context, preferences, apnProvider);
  }
}
