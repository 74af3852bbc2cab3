/*
 * Declares reading a flag, writing a named boolean and reading a token string.
 */
package push;

public interface PreferenceStore {

    boolean isFlagSet();

    void setFlag(String key, boolean value);

    String getToken();
}
