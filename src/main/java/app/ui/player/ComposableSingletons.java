/*
 * Holds one composable lambda built once at class load around BackButtonLambda.INSTANCE, with
 * tracking switched off, so every use shares that instance.
 */
package app.ui.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-316613040, false, BackButtonLambda.INSTANCE);
}
