package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.functions.Callback;
import app.functions.ComposableContent;
import app.functions.Function1;

import app.unit.UnitValue;

/**
 * Re-runs playerProgressBar with its captured arguments on recomposition. This call takes no
 * default mask.
 */
public final class PlayerControlsContent implements ComposableContent {
   public final long $position;
   public final long $duration;
   public final boolean $isPlaying;
   public final boolean $isVisible;
   public final Callback $onDragEnd;
   public final Function1 $onSeek;
   public final int $$changed;

   public PlayerControlsContent(long position, long duration, boolean isPlaying, boolean isVisible, Callback onDragEnd, Function1 onSeek, int changed) {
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
      // Setting the lowest bit of the stored flags forces this call to recompose. The invoke
      // argument is ignored.
      PlayerScreenKt.playerProgressBar(this.$position, this.$duration, this.$isPlaying, this.$isVisible, this.$onDragEnd, this.$onSeek, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      return UnitValue.INSTANCE;
   }
}
