package app.player.ui;

import androidx.compose.foundation.interaction.FocusInteraction;

import app.functions.Callback;

import app.flow.FlowCollector;

import app.continuation.Continuation;

import app.unit.UnitValue;

public final class InteractionCollector implements FlowCollector {
   public final int mode;
   public final Callback $onFocus;

   public InteractionCollector(int mode, Callback onFocus) {
      this.mode = mode;
      this.$onFocus = onFocus;
   }

   @Override
   public final Object emit(final Object value, final Continuation continuation) {
      // Mode 0 calls back only for focus gains. Any other mode calls back for every emitted
      // interaction. Neither path suspends.
      switch (mode) {
         case 0:
            // Only focus gains trigger the callback.
            if (value instanceof FocusInteraction.Focus) {
               this.$onFocus.invoke();
            }

            return UnitValue.INSTANCE;
         default:
            this.$onFocus.invoke();
            return UnitValue.INSTANCE;
      }
   }
}
