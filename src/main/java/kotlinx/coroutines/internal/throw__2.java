/*
 * Compares by identity, as equals is not overridden, so two tokens with the same name are not
 * equal.
 */
package kotlinx.coroutines.internal;

/**
 * A named token that prints as its name.
 */
public final class throw__2 {
   private final String name;

   public throw__2(String name) {
      this.name = name;
   }

   public String toString() {
      return this.name;
   }
}
