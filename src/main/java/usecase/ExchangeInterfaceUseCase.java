package usecase;

import errormessage.HttpServiceGateway;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Picks the interface (URL string) id for a screen from the server gateway.
 */
public class ExchangeInterfaceUseCase {

    /**
     * Set by ExchangeInterfaceUseCaseInjector before any method runs.
     */
    HttpServiceGateway interfaceIdMapper;

    ExchangeInterfaceUseCase() {
    }

    public int getInterfaceId(int urlId, int type) {
        DcmLog.enter("ExchangeInterfaceUseCase", "getInterfaceId");
        DcmLog.exit("ExchangeInterfaceUseCase", "getInterfaceId");
        return interfaceIdMapper.exchangeInterfaceId(urlId, type);
    }
}
