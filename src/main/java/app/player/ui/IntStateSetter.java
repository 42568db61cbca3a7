/*
 * A callback that stores the integer it receives into the held MutableIntState, for mode 0 and for
 * any other mode alike.
 */
package app.player.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class IntStateSetter implements Function1 {
   public final int mode;
   public final MutableIntState $state;

   public IntStateSetter(MutableIntState state, int mode) {
      this.mode = mode;
      this.$state = state;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be an Integer. A null fails when unboxed, and any other type fails at
      // this cast.
      int intValue = (Integer) value;
      switch (mode) {
         case 0:
            this.$state.setIntValue(intValue);
            return Unit.INSTANCE;
         default:
            this.$state.setIntValue(intValue);
            return Unit.INSTANCE;
      }
   }
}
