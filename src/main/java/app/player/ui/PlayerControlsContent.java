/*
 * Captures the arguments of one playerProgressBar call, so that composable can be run again later
 * with a given Composer. invoke replays the call with the stored position, duration, flags and
 * callbacks.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PlayerControlsContent implements Function2 {
   public final long $position;
   public final long $duration;
   public final boolean $isPlaying;
   public final boolean $isVisible;
   public final Function0 $onDragEnd;
   public final Function1 $onSeek;
   /**
    * The changed mask as it was when this object was built. It is reused on each replay.
    */
   public final int $$changed;

   public PlayerControlsContent(long position, long duration, boolean isPlaying, boolean isVisible, Function0 onDragEnd, Function1 onSeek, int changed) {
      this.$position = position;
      this.$duration = duration;
      this.$isPlaying = isPlaying;
      this.$isVisible = isVisible;
      this.$onDragEnd = onDragEnd;
      this.$onSeek = onSeek;
      this.$$changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The mask handed to invoke is read but not passed on. The stored one goes through
      // updateChangedFlags with bit 0 set by the OR, so for example a stored 6 becomes 7 before
      // the update.
      PlayerScreenKt.playerProgressBar(this.$position, this.$duration, this.$isPlaying, this.$isVisible, this.$onDragEnd, this.$onSeek, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      return Unit.INSTANCE;
   }
}
