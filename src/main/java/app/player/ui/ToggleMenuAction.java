/*
 * A click action over four boolean panel states. It flips the first state it holds, then sets the
 * other three to false through setters in PlayerScreenKt. Mode only picks which setter each of the
 * three other states goes through; the states always sit in the same slots. The first state is
 * always flipped before the others are cleared.
 */
package app.player.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/** Toggles one panel's state and closes the three others. */
public final class ToggleMenuAction implements Function0 {
   /**
    * Fixed at construction. Values other than 0, 1 and 2 take the default branch.
    */
   public final int mode;
   public final MutableState $menuState;
   public final MutableState $mixerState;
   public final MutableState $subtitleState;
   public final MutableState $audioState;

   public ToggleMenuAction(MutableState menuState, MutableState mixerState, MutableState subtitleState, MutableState audioState, int mode) {
      this.mode = mode;
      this.$menuState = menuState;
      this.$mixerState = mixerState;
      this.$subtitleState = subtitleState;
      this.$audioState = audioState;
   }

   @Override
   public final Object invoke() {
      switch (mode) {
         // Mode 0 clears the other states with setToggleState, setFlagState and setVisibleFlag, in
         // that order.
         case 0: {
            MutableState toggled = this.$menuState;
            // Flips the held Boolean, so true becomes false and false becomes true. A null value
            // fails when unboxed, and any other type fails at the cast.
            toggled.setValue((Object)((Boolean)toggled.getValue() ^ true));
            PlayerScreenKt.setToggleState(this.$mixerState, false);
            PlayerScreenKt.setFlagState(this.$subtitleState, false);
            PlayerScreenKt.setVisibleFlag(this.$audioState, false);
            return Unit.INSTANCE;
         }
         // Mode 1 differs from mode 0 only in using setMenuState for the second state.
         case 1: {
            MutableState toggled = this.$menuState;
            toggled.setValue((Object)((Boolean)toggled.getValue() ^ true));
            PlayerScreenKt.setMenuState(this.$mixerState, false);
            PlayerScreenKt.setFlagState(this.$subtitleState, false);
            PlayerScreenKt.setVisibleFlag(this.$audioState, false);
            return Unit.INSTANCE;
         }
         // Mode 2 uses setMenuState and setToggleState for the second and third states, and keeps
         // setVisibleFlag for the fourth.
         case 2: {
            MutableState toggled = this.$menuState;
            toggled.setValue((Object)((Boolean)toggled.getValue() ^ true));
            PlayerScreenKt.setMenuState(this.$mixerState, false);
            PlayerScreenKt.setToggleState(this.$subtitleState, false);
            PlayerScreenKt.setVisibleFlag(this.$audioState, false);
            return Unit.INSTANCE;
         }
         // Any other mode uses setMenuState, setToggleState and setFlagState, so no branch here
         // calls setVisibleFlag.
         default: {
            MutableState toggled = this.$menuState;
            toggled.setValue((Object)((Boolean)toggled.getValue() ^ true));
            PlayerScreenKt.setMenuState(this.$mixerState, false);
            PlayerScreenKt.setToggleState(this.$subtitleState, false);
            PlayerScreenKt.setFlagState(this.$audioState, false);
            return Unit.INSTANCE;
         }
      }
   }
}
