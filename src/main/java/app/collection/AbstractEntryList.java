/*
 * Abstract subclass of EntryListBase that declares no members of its own.
 */
package app.collection;

public abstract class AbstractEntryList extends EntryListBase {
}
