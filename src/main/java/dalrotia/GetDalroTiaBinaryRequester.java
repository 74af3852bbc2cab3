/*
 * Reads the first card slot's raw binary through the injected card API and returns it as a string.
 * It also translates failures: a busy error with one specific FeliCa cause is thrown again as a
 * new BusyException, other busy errors are logged and give null, and I/O errors become unchecked.
 */
package dalrotia;

import java.io.IOException;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.shared.log.DcmLog;

import felica2.FelicaCardApi;

public class GetDalroTiaBinaryRequester {

    private final String tag = "GetDalroTiaBinaryRequester";
    private final FelicaCardApi cardService;


    public GetDalroTiaBinaryRequester(FelicaCardApi cardService) {
        this.cardService = cardService;
    }

    public String getRawBinary() throws BusyException {
        DcmLog.enter(tag, "execute");
        String serial = null;
        try {
            serial = cardService.readFirstSlotRawBinary();
        } catch (BusyException busy) {
            DcmLog.e(tag, busy);
            // Only a FeliCa cause with ID 5 and type 11 leaves this method as a BusyException. Any
            // other busy failure falls through, so serial stays null and null is returned.
            if (busy.getCause() instanceof FelicaException) {
                FelicaException felicaException = (FelicaException) busy.getCause();
                // ID 5 / type 11 is passed on to the caller as busy
                if (5 == felicaException.getID() &&
                        11 == felicaException.getType()) {
                    throw new BusyException(felicaException);
                }
            }
        } catch (IOException e) {
            DcmLog.e(tag, e);
            // The I/O failure is wrapped in an unchecked exception, so callers only declare
            // BusyException.
            throw new ApplicationRuntimeException(e);
        }

        DcmLog.exit(tag, "execute");
        return serial;
    }

    public int getRequestCode() {
        return 0;
    }


}
