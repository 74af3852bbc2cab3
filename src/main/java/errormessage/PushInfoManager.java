package errormessage;

/**
 * The type of the response parsers that report a server error (AbstractResponseParser,
 * AbstractCardDLCResponseParser). Nothing calls through it.
 */
public interface PushInfoManager {
}
