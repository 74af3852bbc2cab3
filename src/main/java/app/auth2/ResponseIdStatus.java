/*
 * Carries the result code of an ID-status lookup, fixed at construction, and an MSN flag that is
 * false until set; the setter returns this instance for chaining.
 */
package app.auth2;

/**
 * IDステータスを取得した時のレスポンス
 *
 */
public class ResponseIdStatus {
    private final int result;
    private boolean hasMsn;

    public ResponseIdStatus(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public boolean getHasMsn() {
        return hasMsn;
    }

    public ResponseIdStatus setHasMsn(boolean hasMsn) {
        this.hasMsn = hasMsn;
        return this;
    }

    @Override
    public String toString() {
        return "ResponseIdStatus result = " + result + " hasMsn = " + hasMsn;
    }
}
