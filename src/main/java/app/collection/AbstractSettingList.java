/*
 * Abstract subclass of SettingListBase that declares no members of its own.
 */
package app.collection;

public abstract class AbstractSettingList extends SettingListBase {
}
