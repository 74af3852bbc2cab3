/*
 * Forwards the lifecycle, locking, depth, error, logging and accessor calls of RunnableBase to a
 * wrapped RunnableBase, so callers holding the wrapper drive the delegate's Felica or MfiClient
 * work. Members not overridden here act on the wrapper's own inherited fields, not the delegate's,
 * so a value set through them is not seen by the delegate. These include signal, setResult,
 * getMfiClient, getSilentStartCode, toString and the silent-start retry counter.
 */
package felica;

import android.content.Context;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;
import com.felicanetworks.mfc.mfi.MfiClient;

import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.MfiSilentStartException;

public abstract class DelegatingRunnable extends RunnableBase {

    /**
     * Required by every forwarded method; a null delegate makes each of them throw
     * NullPointerException.
     */
    private final RunnableBase delegate;

    public DelegatingRunnable(final RunnableBase delegate) {
        this.delegate = delegate;
    }

    @Override
    void resetDepth() {
        delegate.resetDepth();
    }

    @Override
    void setFelica(final Felica felica) {
        delegate.setFelica(felica);
    }

    @Override
    void setMfiClient(final MfiClient mfiClient) {
        delegate.setMfiClient(mfiClient);
    }

    @Override
    public void setSilentStartCode(int silentStartCode) {
        delegate.setSilentStartCode(silentStartCode);
    }

    @Override
    void setTimeout(int timeout) {
        delegate.setTimeout(timeout);
    }

    @Override
    public boolean activate(Context context, String[] grayZoneServiceCodes) throws FelicaException, InterruptedException, MfiClientExecutorException, MfiSilentStartException {
        return delegate.activate(context, grayZoneServiceCodes);
    }

    @Override
    void await() throws InterruptedException {
        delegate.await();
    }

    @Override
    void cleanHandledError() {
        delegate.cleanHandledError();
    }

    @Override
    public void close() throws FelicaException, InterruptedException, MfiClientExecutorException {
        delegate.close();
    }

    @Override
    protected void log(String message) {
        delegate.log(message);
    }

    @Override
    void decrementDepth() {
        delegate.decrementDepth();
    }

    @Override
    protected void logException(Exception error) {
        delegate.logException(error);
    }

    @Override
    protected void logErrorMessage(String message) {
        delegate.logErrorMessage(message);
    }

    @Override
    public AccessType getAccessType() {
        return delegate.getAccessType();
    }

    @Override
    public Felica getFelica() {
        return delegate.getFelica();
    }

    @Override
    Exception getHandledError() {
        return delegate.getHandledError();
    }

    @Override
    Object getResult() {
        return delegate.getResult();
    }

    @Override
    int getDepth() {
        return delegate.getDepth();
    }

    @Override
    public StackTraceElement[] getStackTrace() {
        // Returns the stack captured when the delegate was constructed; the stack the RunnableBase
        // constructor captured for this wrapper is never returned.
        return delegate.getStackTrace();
    }

    @Override
    public void handleError(Exception error) {
        delegate.handleError(error);
    }

    @Override
    public void run() {
        // The delegate's run stores its result and error in the delegate, which is why getResult
        // and getHandledError above also forward.
        delegate.run();
    }

    @Override
    public void inactivate() throws FelicaException, InterruptedException, MfiClientExecutorException {
        delegate.inactivate();
    }

    @Override
    void initLock() {
        delegate.initLock();
    }

    @Override
    void initDepth(int depth) {
        delegate.initDepth(depth);
    }

    /**
     * Widens open and close from protected to public; both still run the delegate's
     * implementation, and activate and inactivate on the delegate call its own open and close.
     */
    @Override
    public void open(Context aContext) throws FelicaException, InterruptedException, MfiClientExecutorException, MfiSilentStartException {
        delegate.open(aContext);
    }
}
