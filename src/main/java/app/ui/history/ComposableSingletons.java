/*
 * Holds composable lambdas built once when the class loads, so every caller shares the same
 * instances. The back-icon lambda uses the same key as the trace in BackIconComposable.
 */
package app.ui.history;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-633261432, false, BackIconComposable.instance);
    public static final ComposableLambda screenLambda = ComposableLambdaKt.composableLambdaInstance(1569540579, false, DeleteIconContentKt.getDeleteIconContent());
}
