/*
 * Supplies a CoroutineContext. CoroutineLauncher.launch takes one as its receiver.
 */
package coroutines.core;

import kotlin.coroutines.CoroutineContext;

public interface ContextProvider {
   CoroutineContext getContext();
}
