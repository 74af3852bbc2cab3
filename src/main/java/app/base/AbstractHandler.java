/*
 * Abstract handler.Handler base that declares no members of its own.
 */
package app.base;

public abstract class AbstractHandler implements handler.Handler {
}
