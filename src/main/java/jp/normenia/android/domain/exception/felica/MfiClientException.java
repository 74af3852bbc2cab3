package jp.normenia.android.domain.exception.felica;

/**
 * The app's form of the MFI client library's MfiClientException, keeping its error id and type.
 */
public class MfiClientException extends FelicaException {

    private static final long serialVersionUID = 1L;

    public MfiClientException(int id, int type) {
        super(id, type);
    }
}
