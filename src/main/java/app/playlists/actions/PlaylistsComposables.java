package app.playlists.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable singletons, created once when the class loads and reused by every caller.
 */
public abstract class PlaylistsComposables {
    /**
     * Each key must be unique within this class, and for the icon lambdas it matches their
     * traceEventStart key.
     */
    public static final ComposableLambda backIcon = ComposableLambdaKt.composableLambdaInstance(1788146216, false, BackIconLambda.instance);
    public static final ComposableLambda addIcon = ComposableLambdaKt.composableLambdaInstance(-1504536929, false, AddIconLambda.instance);
    /**
     * Field names do not always describe what they wrap, so check the lambda on the right to see
     * what renders.
     */
    public static final ComposableLambda placeholder = ComposableLambdaKt.composableLambdaInstance(1202063898, false, new ComposableBlock(PlaylistButtonContentKt.getResetButtonContent()));
    public static final ComposableLambda deactivateIcon = ComposableLambdaKt.composableLambdaInstance(-1004775511, false, DeactivateIconLambda.instance);
    public static final ComposableLambda titleText = ComposableLambdaKt.composableLambdaInstance(-2053836526, false, new ComposableBlock(PlaylistButtonContentKt.getActivateButtonContent()));
    public static final ComposableLambda deleteIcon = ComposableLambdaKt.composableLambdaInstance(1465072142, false, DeleteIconLambda.instance);
    /**
     * These two supply the labels of the two tabs in the add-playlist dialog.
     */
    public static final ComposableLambda tabAll = ComposableLambdaKt.composableLambdaInstance(-747930331, false, GateCloseCallback.instance);
    public static final ComposableLambda tabActive = ComposableLambdaKt.composableLambdaInstance(-395943972, false, HeroCardUpdate.instance);
    public static final ComposableLambda playlistTitle = ComposableLambdaKt.composableLambdaInstance(-771920241, false, PlaylistRowContent.playlistTitle);
    public static final ComposableLambda playlistSubtitle = ComposableLambdaKt.composableLambdaInstance(1098952134, false, PlaylistRowContent.playlistSubtitle);
    public static final ComposableLambda playlistItem = ComposableLambdaKt.composableLambdaInstance(33984903, false, PlaylistRowContent.playlistItem);
    public static final ComposableLambda playlistFooter = ComposableLambdaKt.composableLambdaInstance(-1030982328, false, PlaylistRowContent.playlistFooter);
    public static final ComposableLambda playlistHeader = ComposableLambdaKt.composableLambdaInstance(2078442264, false, PlaylistRowContent.playlistHeader);
    public static final ComposableLambda playlistBadge = ComposableLambdaKt.composableLambdaInstance(113910799, false, PlaylistRowContent.playlistBadge);
    public static final ComposableLambda dialogText = ComposableLambdaKt.composableLambdaInstance(1343204731, false, new ComposableBlock(PlaylistButtonContentKt.getCancelButtonContent()));
    public static final ComposableLambda dialogButton = ComposableLambdaKt.composableLambdaInstance(-601697746, false, new ComposableBlock(PlaylistButtonContentKt.getAddButtonContent()));
}
