package app.mvno;

import jp.normenia.android.shared.log.DcmLog;

/**
 * Adapts mvno.MvnoChecker to app.mvno.MvnoChecker; both share a simple name, so the field type
 * is fully qualified.
 */
public class MvnoRepositoryImpl implements MvnoChecker {
    private final mvno.MvnoChecker repository;

    public MvnoRepositoryImpl(mvno.MvnoChecker repository) {
        this.repository = repository;
    }

    @Override
    public boolean isMvno() {
        DcmLog.enter("MVNORepositoryImpl", "isMVNO");
        boolean result = this.repository.isMvno();
        DcmLog.exit("MVNORepositoryImpl", "isMVNO result: " + result);
        return result;
    }
}
