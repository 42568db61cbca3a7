package app.compose.wrappers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Static composable lambdas, created once when the class loads. Each key identifies its lambda to
 * the composer and must be unique. The false flag marks them untracked, since their bodies capture
 * nothing. laterLabelLambda and cancelLabelLambda wrap two different
 * DualButtonLabelContent instances.
 */
public abstract class ComposableLambdaHolder {
    public static final ComposableLambda playButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1299041689, false, PlayButtonContentKt.getPlayButtonContent());
    public static final ComposableLambda detailsButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1595047003, false, DetailsButtonContentKt.getDetailsButtonContent());
    public static final ComposableLambda laterLabelLambda = ComposableLambdaKt.composableLambdaInstance(1836590969, false, DualButtonLabelContent.INSTANCE.getLaterLabel());
    public static final ComposableLambda exitButtonLambda = ComposableLambdaKt.composableLambdaInstance(2141707810, false, ExitButtonContentKt.getExitButtonContent());
    public static final ComposableLambda cancelLabelLambda = ComposableLambdaKt.composableLambdaInstance(-340238810, false, DualButtonLabelContent.INSTANCE.getCancelLabel());
    public static final ComposableLambda exitAppTextLambda = ComposableLambdaKt.composableLambdaInstance(-792498378, false, ExitAppTextLambda.instance);
}
