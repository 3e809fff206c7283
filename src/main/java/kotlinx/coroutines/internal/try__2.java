/*
 * Adapts onCancellation to a one-argument function. invoke casts its argument to Throwable, so any
 * other non-null argument throws ClassCastException.
 */
package kotlinx.coroutines.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Invoking the handler passes the cause on to onCancellation.
 */
public abstract class try__2 implements Function1 {
   public abstract void onCancellation(Throwable cause);

   public Object invoke(Object cause) {
      this.onCancellation((Throwable)cause);
      return Unit.INSTANCE;
   }
}
