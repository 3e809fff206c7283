/*
 * Holds named marker objects, each created once when the class loads. Only CLOSED_EMPTY has a
 * getter here.
 */
package coroutines.core;

public abstract class Symbols {
   private static final kotlinx.coroutines.internal.throw__2 REMOVED_TASK = new kotlinx.coroutines.internal.throw__2("REMOVED_TASK");
   private static final kotlinx.coroutines.internal.throw__2 CLOSED_EMPTY = new kotlinx.coroutines.internal.throw__2("CLOSED_EMPTY");

   /**
    * Returns the same instance on every call.
    */
   public static final kotlinx.coroutines.internal.throw__2 getClosedEmpty() {
      return CLOSED_EMPTY;
   }
}
