/*
 * Holds the two bodies that MainComposables wraps as composable lambdas. Kind 0 emits
 * AppNavigation.appContent. Kind 1 renders MainComposables.mainLambda, which wraps kind 0, inside
 * ComposableHost, so the second body hosts the first. In invoke, p1 is the Composer and p2 the
 * changed flags as a Number.
 */
package com.torratro.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.navigation2.AppNavigation;

import host.ComposableHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves two composable bodies. The kind field, set once at construction, selects
 * which body invoke runs.
 */
public final class ComposableLambdaSingleton implements Function2 {

    /**
     * Shared instances: MainComposables builds mainLambda from lambdaOne and mainLambdaTwo from
     * lambdaTwo.
     */
    public static final ComposableLambdaSingleton lambdaOne = new ComposableLambdaSingleton(0);

    public static final ComposableLambdaSingleton lambdaTwo = new ComposableLambdaSingleton(1);
    public final int kind;

    public ComposableLambdaSingleton(int kind) {
        this.kind = kind;
    }

    @Override
    final public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer allows skipping. For changed 6, 6 & 3 is 2, so it may skip; changed 0
                // always runs the body.
                if ((changed & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end are each guarded by isTraceInProgress, and the keys
                        // match those MainComposables registers for each body.
                        ComposerKt.traceEventStart(-307302948, changed, -1, "com.torratro.player.ComposableSingletons$MainActivityKt.lambda-1.<anonymous> (MainActivity.kt:35)");
                    }
                    AppNavigation.appContent(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1933111467, changed, -1, "com.torratro.player.ComposableSingletons$MainActivityKt.lambda-2.<anonymous> (MainActivity.kt:34)");
                    }
                    ComposableHost.render((Function2) MainComposables.mainLambda, composer, 0x6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
