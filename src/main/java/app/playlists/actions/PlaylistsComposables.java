/*
 * Holds the playlist screen's reusable composable lambdas as static fields, each created once by
 * composableLambdaInstance from a key, a tracked flag of false and a body. Icon fields wrap the
 * shared instances of the icon lambda classes, and button fields wrap a ComposableBlock around
 * content from PlaylistButtonContentKt. Tab and label fields wrap other shared bodies. The fields
 * initialize in declaration order the first time the class is used, and TabsAndTextLambda casts
 * xtreamTab and m3uTab to Function3 when it passes them to Tab.
 */
package app.playlists.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The class is abstract and has only static members, so it is never instantiated directly.
 */
public abstract class PlaylistsComposables {
    /**
     * Each icon key here equals the key its wrapped body passes to traceEventStart, for example
     * 1788146216 for BackIconLambda.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(1788146216, false, BackIconLambda.instance);
    public static final ComposableLambda addIcon = ComposableLambdaKt.composableLambdaInstance(-1504536929, false, AddIconLambda.instance);
    public static final ComposableLambda resetButton = ComposableLambdaKt.composableLambdaInstance(1202063898, false, new ComposableBlock(PlaylistButtonContentKt.getResetButtonContent()));
    public static final ComposableLambda deactivateIcon = ComposableLambdaKt.composableLambdaInstance(-1004775511, false, DeactivateIconLambda.instance);
    public static final ComposableLambda activateButton = ComposableLambdaKt.composableLambdaInstance(-2053836526, false, new ComposableBlock(PlaylistButtonContentKt.getActivateButtonContent()));
    public static final ComposableLambda deleteIcon = ComposableLambdaKt.composableLambdaInstance(1465072142, false, DeleteIconLambda.instance);
    /**
     * These two become the tab labels that TabsAndTextLambda's kind 0 draws.
     */
    public static final ComposableLambda xtreamTab = ComposableLambdaKt.composableLambdaInstance(-747930331, false, XtreamTabLabel.instance);
    public static final ComposableLambda m3uTab = ComposableLambdaKt.composableLambdaInstance(-395943972, false, M3uTabLabel.instance);
    public static final ComposableLambda xtreamNameLabel = ComposableLambdaKt.composableLambdaInstance(-771920241, false, PlaylistRowContent.xtreamNameLabel);
    public static final ComposableLambda serverLabel = ComposableLambdaKt.composableLambdaInstance(1098952134, false, PlaylistRowContent.serverLabel);
    public static final ComposableLambda usernameLabel = ComposableLambdaKt.composableLambdaInstance(33984903, false, PlaylistRowContent.usernameLabel);
    public static final ComposableLambda passwordLabel = ComposableLambdaKt.composableLambdaInstance(-1030982328, false, PlaylistRowContent.passwordLabel);
    public static final ComposableLambda m3uNameLabel = ComposableLambdaKt.composableLambdaInstance(2078442264, false, PlaylistRowContent.m3uNameLabel);
    public static final ComposableLambda m3uUrlLabel = ComposableLambdaKt.composableLambdaInstance(113910799, false, PlaylistRowContent.m3uUrlLabel);
    public static final ComposableLambda cancelButton = ComposableLambdaKt.composableLambdaInstance(1343204731, false, new ComposableBlock(PlaylistButtonContentKt.getCancelButtonContent()));
    public static final ComposableLambda addButton = ComposableLambdaKt.composableLambdaInstance(-601697746, false, new ComposableBlock(PlaylistButtonContentKt.getAddButtonContent()));
}
