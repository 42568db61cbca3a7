/*
 * Draws a white automirrored back-arrow icon fixed at 28 dp, as a composable body with no
 * parameters. The single shared INSTANCE is what ComposableSingletons wraps as lambda5. invoke
 * either draws the icon between optional trace events or skips the whole group when the composer
 * allows it.
 */
package app.player.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.functions.ComposableContent;

import app.unit.UnitValue;

public final class ArrowBackIconLarge implements ComposableContent {
   public static final ArrowBackIconLarge INSTANCE = new ArrowBackIconLarge();

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The body is skipped only when the low two bits of changed equal 2 and the composer reports
      // skipping. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 0 gives 0 and
      // always draws.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         // Trace calls are made only while tracing is on, and each start here is paired with the
         // end after the icon call.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1197962425, changed, -1, "com.torratro.player.ui.player.ComposableSingletons$PlayerScreenKt.lambda-5.<anonymous> (PlayerScreen.kt:1676)");
         }

         // The content description comes from a string resource, and the size modifier pins the
         // icon to 28 dp.
         IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(2131755192, composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl((float)28)), Color.Companion.getWhite_0d7_KjU(), composer, 3456, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         return UnitValue.INSTANCE;
      } else {
         // A skipped group must still be stepped over, so the composer stays in step with its
         // recorded groups.
         composer.skipToGroupEnd();
         return UnitValue.INSTANCE;
      }
   }
}
