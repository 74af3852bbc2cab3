/*
 * Holds the outcome of a token request. The result code is fixed at construction, while the token
 * and ID strings start null and are set through setters that return the same instance for
 * chaining.
 */
package app.auth2;

/**
 * authTokenを取得した時のレスポンス
 *
 */
public class ResponseAuthToken {
    /**
     * UserAuthentication treats 0 and 1 here as success and any other value as failure.
     */
    private final int result;
    private String authToken;
    private String docomoId;

    public ResponseAuthToken(int result) {
        this.authToken=null;
        this.docomoId=null;
        this.result = result;
    }

    public int getResult() {
        return result;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getDocomoId() {
        return docomoId;
    }

    public ResponseAuthToken setAuthToken(String authToken) {
        this.authToken = authToken;
        return this;
    }

    public ResponseAuthToken setDocomoId(String docomoId) {
        this.docomoId = docomoId;
        return this;
    }

    @Override
    public String toString() {
        return "ResponseAuthToken result = " + result + " authToken = " + authToken + " docomoID = " + docomoId;
    }
}
