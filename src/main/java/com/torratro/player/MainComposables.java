/*
 * Wraps the two ComposableLambdaSingleton bodies as composable lambda instances, using the same
 * keys their invoke methods trace; mainLambda is also what the second body renders.
 */
package com.torratro.player;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MainComposables {

  public static final ComposableLambda mainLambda = ComposableLambdaKt.composableLambdaInstance(-307302948, false, ComposableLambdaSingleton.lambdaOne);

  public static final ComposableLambda mainLambdaTwo = ComposableLambdaKt.composableLambdaInstance(-1933111467, false, ComposableLambdaSingleton.lambdaTwo);
}
