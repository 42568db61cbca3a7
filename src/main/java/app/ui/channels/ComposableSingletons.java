package app.ui.channels;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Keeps two shared ComposableLambda instances, each built once from a singleton lambda under a
 * fixed key and with tracking off, so callers reuse the same objects.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda emptyContent = ComposableLambdaKt.composableLambdaInstance(1483728541, false, ChannelsScreenLambda.INSTANCE);

    public static final ComposableLambda cancelLabelLambda = ComposableLambdaKt.composableLambdaInstance(2010296028, false, SecondChannelsScreenLambda.INSTANCE);
}
