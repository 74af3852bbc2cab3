/*
 * Contract for network and device lookups: the three execute methods key a request by interfaceId
 * plus authenticateKind and return HttpResultData, while exchangeInterfaceId maps the same pair to
 * an int.
 */
package errormessage;

import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.Map;

import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;

/**
 * HTTP requests, FeliCa chip info, start parameters, codes and app version lookups behind one
 * interface.
 */
public interface HttpServiceGateway {

  /**
   * Raw Map, so callers must cast keys and values themselves.
   */
  Map getFelicaChipInfo();


  Map makeStartParameter(Uri uri);


  HttpResultData executeGet(int interfaceId, int authenticateKind);


  /**
   * Only this variant takes a token; executePostWithCookie takes the same request without one.
   */
  HttpResultData executePost(int interfaceId, int authenticateKind,
                             String token,
                             HttpRequestParameter request);


  HttpResultData executePostWithCookie(int interfaceId, int authenticateKind,
                                      HttpRequestParameter request);


  String getHash(String value);

  String getSCode(int interfaceId);

  String getAuthInfoKey(int serviceKind);

  String getCustomizeVersion(String issuerCode, String issuerCodeUsedByKotsu, IssuerType type);

  int exchangeInterfaceId(int interfaceId, int authenticateKind);

  String getAppVersion();

  /**
   * The only method declaring a checked exception; callers must catch or propagate
   * NameNotFoundException.
   */
  String getPackageVersion() throws PackageManager.NameNotFoundException;
}
