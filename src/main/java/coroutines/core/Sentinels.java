/*
 * nullSentinel returns null every time it is called.
 */
package coroutines.core;

public abstract class Sentinels {
   public static final Sentinel nullSentinel() {
      return null;
   }
}
