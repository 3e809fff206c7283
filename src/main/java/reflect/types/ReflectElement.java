/*
 * An empty interface; implementing it adds no methods.
 */
package reflect.types;

public interface ReflectElement {
}
