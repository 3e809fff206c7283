package reflect.types;

/**
 * The root type for reflected types, which declares nothing.
 */
public interface ReflectType {
}
