/*
 * Receives the final result code when an authentication task completes.
 */
package auth.usecase;

/**
 * 認証が完了した時の処理.
 */
public interface AuthenticationCallback {
  void onCompleted(AuthenticationResult.AuthenticationResultCode result);
}
