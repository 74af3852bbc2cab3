/*
 * Read and write access to two flags: logged in and checked.
 */
package login;

public interface LoginStatusStore {

  boolean isLoggedIn();

  void setLoggedIn(boolean isLoggedIn);

  void setChecked(boolean checked);

  boolean isChecked();

}
