/*
 * A getter and setter pair for a stored startup count.
 */
package review;

public interface StartupCountStore {
    /**
     * 起動回数
     */
    void setStartupNumber(int number);

    int getStartupNumber();

}
