package app.serialization;

/**
 * A zero-length array cannot be changed, so one instance can be shared.
 */
public abstract class I_2 {
  // Shared empty serializer array.
  public static final l4.a_2[] a = new l4.a_2[0];
}
