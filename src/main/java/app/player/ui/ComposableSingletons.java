/*
 * Holds eight shared ComposableLambda instances, created once when the class is initialised. Each
 * one pairs a fixed integer key with a composable body taken from PlayerComposables or the
 * arrow-icon singletons. The fields are static and final, so every use gets the same lambda
 * objects instead of new ones on each composition.
 */
package app.player.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
   public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1402577100, false, PlayerComposables.snackbarContent);
   /**
    * This key equals the one ArrowBackIconSingleton passes to traceEventStart, and lambda5
    * likewise reuses the key of ArrowBackIconLarge.
    */
   public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1073208334, false, ArrowBackIconSingleton.INSTANCE);
   public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(2079531744, false, PlayerComposables.externalPlayerButtonContent);
   public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1751626237, false, PlayerComposables.debugTextContent);
   public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1197962425, false, ArrowBackIconLarge.INSTANCE);
   public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1830653707, false, PlayerComposables.closeDialogButtonContent);
   public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(1118188781, false, PlayerComposables.closeSheetButtonContent);
   public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1893818000, false, PlayerComposables.hideButtonContent);
}
