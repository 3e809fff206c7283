/*
 * An empty interface; implementing it adds no methods.
 */
package functional;

public interface FunctionType {
}
