/*
 * A reflection element for callable members. It adds no members.
 */
package reflect.types;

public interface Callable extends ReflectElement {
}
