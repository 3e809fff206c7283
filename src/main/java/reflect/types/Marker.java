/*
 * An empty marker interface with no members.
 */
package reflect.types;

public interface Marker {
}
