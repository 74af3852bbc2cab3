/*
 * Abstract subclass of SettingMapBase that declares no members of its own.
 */
package app.collection;

public abstract class AbstractSettingMap extends SettingMapBase {
}
