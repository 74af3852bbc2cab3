/*
 * Abstract type joining the view-with-fragment component and generated-component interfaces,
 * adding no members.
 */
package jp.normenia.android;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewWithFragmentInjectorComponent implements ViewWithFragmentComponent, GeneratedComponent {
}
