/*
 * Holds process-wide nodes that are created once in the static block and read through static
 * getters.
 */
package coroutines.core;

public final class CoroutineSingletons {
   public static final CoroutineSingletons INSTANCE = new CoroutineSingletons();
   private static final Node root;
   private static final Node empty;
   private static final Node dispatcher;

   private CoroutineSingletons() {
   }

   public static final Node getRoot() {
      return root;
   }

   public static final Node getEmpty() {
      return empty;
   }

   /**
    * Returns a value held in another class, not a field of this one.
    */
   public static final NextNode getNextNodeSingleton() {
      return kotlinx.coroutines.internal.goto__2.if__4;
   }

   static {
      // Fields are set in order: root, then empty, then dispatcher. If any of these throws, class
      // loading fails and none of the getters can be used.
      root = RootNode.create();
      empty = EmptyNode.INSTANCE;
      dispatcher = kotlinx.coroutines.scheduling.type_2.i.import__3();
   }
}
