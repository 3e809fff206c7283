/*
 * Maps each StartMode constant, by its ordinal, to a switch label number. Both tables are built
 * once when the class loads.
 */
package coroutines.core;

public abstract class StartModeMapping {
   public StartModeMapping() {
   }

   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;

   static {
      // The array is sized with values().length so every constant has a slot. Any constant left
      // unlisted stays 0, which matches no case label. For example, the slot at ATOMIC's ordinal
      // holds 2.
      int[] mapping = new int[StartMode.values().length];
      mapping[StartMode.DEFAULT.ordinal()] = 1;
      mapping[StartMode.ATOMIC.ordinal()] = 2;
      mapping[StartMode.UNDISPATCHED.ordinal()] = 3;
      mapping[StartMode.LAZY.ordinal()] = 4;
      $EnumSwitchMapping$0 = mapping;
      // The second table is filled the same way, so both tables give each mode the same number.
      mapping = new int[StartMode.values().length];
      mapping[StartMode.DEFAULT.ordinal()] = 1;
      mapping[StartMode.ATOMIC.ordinal()] = 2;
      mapping[StartMode.UNDISPATCHED.ordinal()] = 3;
      mapping[StartMode.LAZY.ordinal()] = 4;
      $EnumSwitchMapping$1 = mapping;
   }
}
