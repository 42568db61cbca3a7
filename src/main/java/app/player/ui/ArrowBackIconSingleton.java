/*
 * Draws the automirrored back-arrow icon with the shared icon tint from ColorPalette, as a
 * parameterless composable body. The body is exposed as INSTANCE and wrapped by
 * ComposableSingletons as lambda2. The icon is drawn when the group must run and skipped
 * otherwise.
 */
package app.player.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import shared.ColorPalette;

import app.functions.ComposableContent;

import app.unit.UnitValue;

public final class ArrowBackIconSingleton implements ComposableContent {
   public static final ArrowBackIconSingleton INSTANCE = new ArrowBackIconSingleton();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The skip rule matches the large arrow's: the low two bits of changed must equal 2 and the
      // composer must be skipping. For example, changed 2 may skip, while 1 always draws.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1073208334, changed, -1, "com.torratro.player.ui.player.ComposableSingletons$PlayerScreenKt.lambda-2.<anonymous> (PlayerScreen.kt:635)");
         }

         // The modifier is passed as null, so the icon keeps its own size. Its content description
         // comes from a string resource.
         IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131755192, composer, 0), (Modifier)null, ColorPalette.iconTint, composer, 0, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         return UnitValue.INSTANCE;
      } else {
         // Skipping moves the composer past this group without drawing anything.
         composer.skipToGroupEnd();
         return UnitValue.INSTANCE;
      }
   }
}
