/*
 * Carries one outcome of ResponseParser.parseResponse. The outcome is one of three kinds: error
 * fields from an "ecode" reply or a non-200 status, the parsed JSON body, or a thrown exception.
 * ParserBase.parse tells them apart by checking isException, then hasEcode, then getJson.
 */
package app.response;

import jp.normenia.android.domain.http.parser.AbstractResponseParserResult;

import org.json.JSONObject;

public class ParseResult extends AbstractResponseParserResult {

    private String error = null;
    private String title = null;
    private String ecode = null;
    private String cset = null;
    private JSONObject json = null;

    /**
     * printoutMessages is stored as cset.
     */
    ParseResult(final int statusCode,
                       final String subStatusCode,
                       final String ecode,
                       final String printoutMessages,
                       final String title,
                       final String error) {
        super(statusCode, subStatusCode);
        this.ecode = ecode;
        this.cset = printoutMessages;
        this.title = title;
        this.error = error;
        this.json = null;
    }

    /**
     * Success results pass Integer.MIN_VALUE as status and leave ecode null, so hasEcode is false
     * and only the JSON is set.
     */
    ParseResult(final JSONObject json) {
        this(Integer.MIN_VALUE, null, null, null, null, null);
        this.json = json;
    }

    ParseResult(final Throwable e) {
        super(e);
        this.json = null;
        this.ecode = null;
        this.cset = null;
        this.title = null;
        this.error = null;
    }

    public String getCset(){
        return cset;
    }

    public String getEcode(){
        return ecode;
    }

    public String getError(){
        return error;
    }

    public String getTitle(){
        return title;
    }
    
    public JSONObject getJson(){
        return json;
    }

    /**
     * ecode alone decides whether the result counts as an error reply.
     */
    public boolean hasEcode(){
        return (ecode != null);
    }
}
