/*
 * Holds one immutable result code from an authentication task, which AuthenticationUseCase posts
 * as an event from its callback. Equality is not overridden, so subscribers compare getResult
 * values rather than the wrappers.
 */
package auth.usecase;

/**
 * 認証タスクの戻り値クラス.
 */
public class AuthenticationResult {
  private final AuthenticationResultCode result;

  public AuthenticationResult(AuthenticationResultCode result) {
    this.result = result;
  }

  public AuthenticationResultCode getResult() {
    return this.result;
  }

  /**
   * 認証タスクのリザルトコード.
   */
  public enum AuthenticationResultCode {
    OK,
    INVALID_PARAMS, // パラメータが不正
    CHECK_PERMISSION_PHONE,
    START_GET_SPSP2_COOKIE,
    SSL_CERT_ERROR, // SSL証明書エラー
    SSL_CERT_ERROR_BOOTING, // 起動時のSSL証明書エラー
    SHOW_DIALOG_C19,
    REQUEST_PERMISSION_PHONE,
  }
}
