package app.profile.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.playlists.actions.ComposableBlock;

/**
 * Singleton composable lambdas. Each key must stay unique and unchanged so recomposition finds the
 * same group.
 */
public abstract class ProfileComposables {
    public static final ComposableLambda composableLambda1 = ComposableLambdaKt.composableLambdaInstance(1704481108, false, new ComposableBlock(DeleteButtonLambda.instance));
    public static final ComposableLambda composableLambda2 = ComposableLambdaKt.composableLambdaInstance(-502910250, false, new ComposableBlock(CancelButtonLambda.deleteCancel));
    /**
     * DeleteProfileTitle and NewProfileTitle repeat their keys in their own trace events.
     */
    public static final ComposableLambda composableLambda3 = ComposableLambdaKt.composableLambdaInstance(-1598442725, false, DeleteProfileTitle.instance);
    public static final ComposableLambda composableLambda4 = ComposableLambdaKt.composableLambdaInstance(516469904, false, new ComposableBlock(AddButtonLambda.instance));
    public static final ComposableLambda composableLambda5 = ComposableLambdaKt.composableLambdaInstance(-1326005810, false, new ComposableBlock(CancelButtonLambda.addCancel));
    public static final ComposableLambda composableLambda6 = ComposableLambdaKt.composableLambdaInstance(331433577, false, NewProfileTitle.instance);
    public static final ComposableLambda composableLambda7 = ComposableLambdaKt.composableLambdaInstance(-10166152, false, GraphicsLayerLambda.instance);
}
