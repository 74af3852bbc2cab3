/*
 * Creates GetDalteTecInfoTask instances with no collaborators set; the injector must fill them
 * before use.
 */
package app.card2;

import di.ScopedFactory;

@SuppressWarnings("UnusedDeclaration")
public abstract class GetDalteTecInfoTaskFactory implements ScopedFactory {

    public static GetDalteTecInfoTask create() {
        return new GetDalteTecInfoTask();
    }
}
