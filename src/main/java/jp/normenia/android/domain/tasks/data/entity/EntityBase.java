/*
 * Empty abstract base type with no fields or methods to inherit.
 */
package jp.normenia.android.domain.tasks.data.entity;

public abstract class EntityBase {
}
