/*
 * Provides the shared empty states and converts between State objects and stored values. wrap puts
 * any State inside a StateHolder and unwrap takes it back out. Any value that is not a State, or a
 * holder without a state, passes through unchanged.
 */
package coroutines.core;

public abstract class States {
   private static final kotlinx.coroutines.internal.throw__2 sealedToken = new kotlinx.coroutines.internal.throw__2("SEALED");
   /**
    * These are singletons, so getEmptyNew and getEmptyActive each return the same instance on
    * every call.
    */
   private static final EmptyState EMPTY_NEW = new EmptyState(false);
   private static final EmptyState EMPTY_ACTIVE = new EmptyState(true);

   public static final EmptyState getEmptyActive() {
      return EMPTY_ACTIVE;
   }

   public static final EmptyState getEmptyNew() {
      return EMPTY_NEW;
   }

   public static final Object unwrap(Object $receiver) {
      // A StateHolder whose state is null is returned as the holder itself, not as null.
      if($receiver instanceof StateHolder) {
         State state = ((StateHolder)$receiver).state;
         if(state != null) {
            return state;
         }
      }

      return $receiver;
   }

   public static final kotlinx.coroutines.internal.throw__2 getSealedToken() {
      return sealedToken;
   }

   public static final Object wrap(Object $receiver) {
      return $receiver instanceof State?new StateHolder((State)$receiver):$receiver;
   }
}
