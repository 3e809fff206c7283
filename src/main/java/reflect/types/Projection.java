/*
 * A reflection element that is also a functional.FunctionType.
 */
package reflect.types;

public interface Projection extends ReflectElement, functional.FunctionType {
}
