/*
 * Holds the composable lambdas used by the settings screen as static fields, each built once at
 * class load by composableLambdaInstance from a numeric key and a body.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.playlists.actions.ComposableBlock;

public abstract class SettingsComposables {
    /**
     * The keys 1646145348, -1608530109 and 1191982916 are the ones the bodies in TextLambda and
     * LogoutLabelLambda pass to traceEventStart, so a key changed here has to change there too.
     */
    public static final ComposableLambda confirmTextLambda = ComposableLambdaKt.composableLambdaInstance(1646145348, false, TextLambda.confirmText);
    /**
     * These button bodies come from other classes and are adapted to the lambda shape by
     * ComposableBlock.
     */
    public static final ComposableLambda siteConfigButtonLambda = ComposableLambdaKt.composableLambdaInstance(820694883, false, new ComposableBlock(SiteConfigButtonContentKt.getSiteConfigButtonContent()));
    public static final ComposableLambda logoutLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1608530109, false, LogoutLabelLambda.INSTANCE);
    public static final ComposableLambda configureButtonLambda = ComposableLambdaKt.composableLambdaInstance(-775964014, false, new ComposableBlock(ConfigureOutlinedButtonContentKt.getConfigureOutlinedButtonContent()));
    public static final ComposableLambda cancelButtonTextLambda = ComposableLambdaKt.composableLambdaInstance(2109493950, false, new ComposableBlock(CancelButtonTextKt.getCancelButtonText()));
    public static final ComposableLambda logoutButtonTextLambda = ComposableLambdaKt.composableLambdaInstance(-104889668, false, new ComposableBlock(LogoutButtonTextKt.getLogoutButtonText()));
    public static final ComposableLambda urlHintLambda = ComposableLambdaKt.composableLambdaInstance(1191982916, false, TextLambda.urlHintText);
}
