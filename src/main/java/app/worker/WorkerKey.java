/*
 * Annotation with no elements; lacking @Retention, it defaults to class retention.
 */
package app.worker;

public @interface WorkerKey {
}
