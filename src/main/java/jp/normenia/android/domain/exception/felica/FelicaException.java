package jp.normenia.android.domain.exception.felica;

/**
 * The app's form of the chip library's FelicaException: it keeps the library's error id and type
 * (ExceptionConverter makes it from the library's exception).
 */
public class FelicaException extends Exception {

    private static final long serialVersionUID = 1L;

    /** エラーID */
    private final int mId;

    /** エラー種別 */
    private final int mType;

    public FelicaException(int id, int type) {
        super("FelicaException id=" + id + " type=" + type);
        mId = id;
        mType = type;
    }

    public int getID() {
        return mId;
    }

    public int getType() {
        return mType;
    }
}
