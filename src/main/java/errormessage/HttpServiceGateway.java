package errormessage;

import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Map;

import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * HTTP requests, headers, cookies, error texts and app version lookups behind one interface.
 */
public interface HttpServiceGateway {

  Map getHeaders();


  Map getCookies(Uri uri);


  HttpResultData requestDefault(int id, int blockId);


  HttpResultData requestWithParams(int id, int blockId,
                                   String path,
                                   HttpRequestParameter request);


  HttpResultData requestWithData(int id, int blockId,
                                 HttpRequestParameter request);


  String getHash(String value);

  String getErrorTitle(int id);

  String getErrorText(int id);

  String getCustomizeVersion(String issuerCode, String issuerCodeUsedByKotsu, IssuerType type);

  int exchangeInterfaceId(int interfaceId, int authenticateKind);

  String getAppVersion();

  /**
   * Can throw NameNotFoundException when the package lookup fails, so callers must handle it.
   */
  String getPackageVersion() throws PackageManager.NameNotFoundException;
}
