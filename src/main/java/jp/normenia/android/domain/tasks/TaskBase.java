/*
 * An abstract class with no members, so a subclass inherits only Object's behaviour.
 */
package jp.normenia.android.domain.tasks;

public abstract class TaskBase {

}
