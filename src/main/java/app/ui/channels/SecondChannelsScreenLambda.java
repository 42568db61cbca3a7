/*
 * One shared instance serves as the slot lambda: invoke casts its three untyped arguments to the
 * row scope, the composer and the boxed change-flag int, passes them to CancelButtonLabel and
 * returns Unit.
 */
package app.ui.channels;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of the catch-up dialog's dismiss button: the cancel label.
 */
public final class SecondChannelsScreenLambda implements Function3 {
    public static final SecondChannelsScreenLambda INSTANCE = new SecondChannelsScreenLambda();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        CancelButtonLabelKt.CancelButtonLabel((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
