/*
 * Holds the composable lambdas for the profile screen's delete and add flows as static singletons,
 * each built once at class load with a fixed key and tracking off. Button labels go through a
 * ComposableBlock wrapper, while the two titles and the name field label pass their Function2
 * instance directly.
 */
package app.profile.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.playlists.actions.ComposableBlock;

public abstract class ProfileComposables {
    public static final ComposableLambda deleteButtonLabel = ComposableLambdaKt.composableLambdaInstance(1704481108, false, new ComposableBlock(DeleteButtonLambda.instance));
    public static final ComposableLambda deleteCancelLabel = ComposableLambdaKt.composableLambdaInstance(-502910250, false, new ComposableBlock(CancelButtonLambda.deleteCancel));
    /**
     * This key must stay equal to the trace key inside DeleteProfileTitle, and likewise for
     * newProfileTitle.
     */
    public static final ComposableLambda deleteProfileTitle = ComposableLambdaKt.composableLambdaInstance(-1598442725, false, DeleteProfileTitle.instance);
    public static final ComposableLambda addButtonLabel = ComposableLambdaKt.composableLambdaInstance(516469904, false, new ComposableBlock(AddButtonLambda.instance));
    public static final ComposableLambda addCancelLabel = ComposableLambdaKt.composableLambdaInstance(-1326005810, false, new ComposableBlock(CancelButtonLambda.addCancel));
    public static final ComposableLambda newProfileTitle = ComposableLambdaKt.composableLambdaInstance(331433577, false, NewProfileTitle.instance);
    public static final ComposableLambda nameFieldLabel = ComposableLambdaKt.composableLambdaInstance(-10166152, false, NameFieldLabel.instance);
}
