package reflect.types;

/**
 * The variance kinds, with ordinals INVARIANT 0, IN 1 and OUT 2.
 */
public enum Variance {
   INVARIANT,
   IN,
   OUT;

}
