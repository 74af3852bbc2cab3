/*
 * Three shared marker constants, each a separate Symbol instance labelled with its name.
 */
package flow2;

import kotlinx.coroutines.internal.Symbol;

public abstract class Symbols {
   public static final Symbol NULL_SYMBOL = new Symbol("NULL");
   public static final Symbol UNINITIALIZED_SYMBOL = new Symbol("UNINITIALIZED");
   public static final Symbol DONE_SYMBOL = new Symbol("DONE");
}
