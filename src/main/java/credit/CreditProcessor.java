package credit;

/**
 * The credit step of the start-up; the use case holds it but calls nothing on it.
 */
public interface CreditProcessor {
}
