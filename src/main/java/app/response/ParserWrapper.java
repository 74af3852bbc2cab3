/*
 * Holds a ParserBase behind the ParserCallback interface. Its status and result codes start at -1
 * until a subclass such as CodedParser sets them.
 */
package app.response;

import errormessage.HttpErrorMessageForService;
import errormessage.ParserCallback;

public class ParserWrapper implements ParserCallback {

    private HttpErrorMessageForService errorListener = null;
    private boolean handled = false;
    private ParserBase parser = null;
    protected int statusCode = -1;
    protected int resultCode = -1;

    public ParserWrapper(final ParserBase parser) {
        this.parser = parser;
    }
}
