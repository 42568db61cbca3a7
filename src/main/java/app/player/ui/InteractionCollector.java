/*
 * A flow collector that calls the onFocus callback for emitted values. The mode, chosen at
 * construction, decides whether values are filtered by type first.
 */
package app.player.ui;

import androidx.compose.foundation.interaction.FocusInteraction;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class InteractionCollector implements FlowCollector {
   public final int mode;
   public final Function0 $onFocus;

   public InteractionCollector(int mode, Function0 onFocus) {
      this.mode = mode;
      this.$onFocus = onFocus;
   }

   @Override
   public final Object emit(final Object value, final Continuation continuation) {
      switch (mode) {
         case 0:
            // Only focus gains trigger the callback.
            if (value instanceof FocusInteraction.Focus) {
               this.$onFocus.invoke();
            }

            // Returns right away without suspending, so collection moves on to the next value.
            return Unit.INSTANCE;
         default:
            // Any mode other than 0 calls the callback for every emitted value, whatever its type.
            this.$onFocus.invoke();
            return Unit.INSTANCE;
      }
   }
}
