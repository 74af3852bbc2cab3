/*
 * Abstract type joining the view component and generated-component interfaces, adding no members.
 */
package jp.normenia.android;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewInjectorComponent implements ViewComponent, GeneratedComponent {
}
