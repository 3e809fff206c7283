/*
 * A cancellation callback that is also a one-argument Function1, so it can be passed wherever a
 * function is expected.
 */
package coroutines.core;

import kotlin.jvm.functions.Function1;

public abstract class CancelHandler extends kotlinx.coroutines.internal.try__2 implements Function1 {
   public abstract void onCancellation(Throwable cause);
}
