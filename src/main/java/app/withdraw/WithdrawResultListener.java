/*
 * Single-method callback that receives a WithdrawResult, shaped like
 * WithdrawCardUseCase.onWithdrawCompleted.
 */
package app.withdraw;

public interface WithdrawResultListener {
    void onResult(WithdrawResult withdrawResult);
}
