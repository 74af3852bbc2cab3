/*
 * Creates OnlinePaymentTask instances with no dependencies, callback or startup record set.
 */
package app.onlinepayment;

/**
 * {@link OnlinePaymentTask}
 * をインスタンス化するファクトリ.
 */
public abstract class OnlinePaymentTaskFactory implements di.Factory {

    public static OnlinePaymentTask create() {
        return new OnlinePaymentTask();
    }

}
