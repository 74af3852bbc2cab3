/*
 * Shared object identifier constants, each built once from a dotted-decimal string when the
 * interface is initialised. Interface fields are implicitly public static final, so callers read
 * them directly without any instance.
 */
package app.oid3;

import codec.ObjectIdentifier;

public interface OidRegistry {
  /**
   * The numeric suffix of each name below repeats the last arc of its 1.3.14.3.2 identifier; for
   * example, secAlgorithmOid26 holds 1.3.14.3.2.26.
   */
  public static final ObjectIdentifier secAlgorithmOid2 = new ObjectIdentifier("1.3.14.3.2.2");
  
  public static final ObjectIdentifier secAlgorithmOid3 = new ObjectIdentifier("1.3.14.3.2.3");
  
  public static final ObjectIdentifier secAlgorithmOid4 = new ObjectIdentifier("1.3.14.3.2.4");
  
  public static final ObjectIdentifier secAlgorithmOid6 = new ObjectIdentifier("1.3.14.3.2.6");
  
  public static final ObjectIdentifier secAlgorithmOid7 = new ObjectIdentifier("1.3.14.3.2.7");
  
  public static final ObjectIdentifier secAlgorithmOid8 = new ObjectIdentifier("1.3.14.3.2.8");
  
  public static final ObjectIdentifier secAlgorithmOid9 = new ObjectIdentifier("1.3.14.3.2.9");
  
  public static final ObjectIdentifier secAlgorithmOid17 = new ObjectIdentifier("1.3.14.3.2.17");
  
  public static final ObjectIdentifier secAlgorithmOid26 = new ObjectIdentifier("1.3.14.3.2.26");
  
  public static final ObjectIdentifier secAlgorithmOid27 = new ObjectIdentifier("1.3.14.3.2.27");
  
  public static final ObjectIdentifier secAlgorithmOid29 = new ObjectIdentifier("1.3.14.3.2.29");
  
  /**
   * This constant lies on a different branch, 1.3.14.7.2.1.1, rather than under 1.3.14.3.2 like
   * the others.
   */
  public static final ObjectIdentifier secAlgorithmOid7Ext1 = new ObjectIdentifier("1.3.14.7.2.1.1");
}
