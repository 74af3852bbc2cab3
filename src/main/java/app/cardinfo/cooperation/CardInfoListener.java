package app.cardinfo.cooperation;

import response.FlagResponse;

/**
 * Has a single method, so it can be given as a lambda.
 */
public interface CardInfoListener {

    /**
     * 情報を受け取ります
     * @param info 情報
     */
    void onCardInfoReceived(FlagResponse info);
}
