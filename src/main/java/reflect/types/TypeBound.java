package reflect.types;

/**
 * A ReflectType subtype with no added members.
 */
public interface TypeBound extends ReflectType {
}
