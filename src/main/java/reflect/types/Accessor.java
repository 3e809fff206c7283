/*
 * A Callable that is also a one-argument function reading a value from a receiver. getClassifier
 * returns the nested Getter type.
 */
package reflect.types;

import kotlin.jvm.functions.Function1;

public interface Accessor extends Callable, Function1 {
   Accessor.Getter getClassifier();

   Object get(Object receiver);

   public interface Getter extends Projection, Function1 {
   }
}
