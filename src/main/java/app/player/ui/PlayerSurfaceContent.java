/*
 * Holds the arguments of one PlayerActionButton call and replays it when invoked with a Composer.
 * The stored icon, label, flags, callbacks, modifier, description and tint are passed on
 * unchanged.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PlayerSurfaceContent implements Function2 {
   public final ImageVector $icon;
   public final String $label;
   public final boolean $enabled;
   public final Function0 $onClick;
   public final Function0 $onLongClick;
   public final Modifier $modifier;
   public final String $contentDescription;
   /**
    * A boxed Color object, so it can be null, and it is forwarded without being unpacked.
    */
   public final Color $tint;
   public final int $$changed;
   /**
    * The default mask as given at construction, with no adjustment.
    */
   public final int $$default;

   public PlayerSurfaceContent(ImageVector icon, String label, boolean enabled, Function0 onClick, Function0 onLongClick, Modifier modifier, String contentDescription, Color tint, int changed, int defaults) {
      this.$icon = icon;
      this.$label = label;
      this.$enabled = enabled;
      this.$onClick = onClick;
      this.$onLongClick = onLongClick;
      this.$modifier = modifier;
      this.$contentDescription = contentDescription;
      this.$tint = tint;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Only the changed mask gets bit 0 set and goes through updateChangedFlags. The default mask
      // is passed exactly as stored, and the mask given to invoke is ignored.
      PlayerScreenKt.PlayerActionButton(this.$icon, this.$label, this.$enabled, this.$onClick, this.$onLongClick, this.$modifier, this.$contentDescription, this.$tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
      return Unit.INSTANCE;
   }
}
