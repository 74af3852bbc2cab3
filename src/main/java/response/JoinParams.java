package response;

/**
 * Parameters of the join (DcmxJoinTask: AL09 then AL03): the authentication kind, the network
 * password, and the mail consent, purpose and job sent with AL03.
 */
public class JoinParams {
    private final int authKind;
    private final String credential;
    private final String joinInfo;
    private final String joinOption;
    private final String joinDetail;

    public JoinParams(int authKind, String credential, String joinInfo, String joinOption, String joinDetail) {
        this.authKind = authKind;
        this.credential = credential;
        this.joinInfo = joinInfo;
        this.joinOption = joinOption;
        this.joinDetail = joinDetail;
    }

    public int getAuthKind() {
        return this.authKind;
    }

    public String getCredential() {
        return this.credential;
    }

    public String getJoinInfo() {
        return this.joinInfo;
    }

    public String getJoinOption() {
        return this.joinOption;
    }

    public String getJoinDetail() {
        return this.joinDetail;
    }
}
