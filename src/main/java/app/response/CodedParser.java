/*
 * Wrapper whose constructor stores the success code in statusCode and the retry code in
 * resultCode.
 */
package app.response;

public class CodedParser extends ParserWrapper {

    public CodedParser(final ParserBase parser, final int successCode, final int retryCode) {
        super(parser);
        this.statusCode = successCode;
        this.resultCode = retryCode;
    }

}
