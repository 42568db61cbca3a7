/*
 * A coroutine body that asks the play/pause focus requester for focus once and then ends. create
 * builds a fresh copy bound to the same requester and stores the scope value in L$0. invoke runs
 * that copy's invokeSuspend, which rethrows a failed resume result before requesting focus.
 */
package app.player.ui;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class FocusRequestEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the value passed to create; invokeSuspend does not read it.
    */
   public Object L$0;
   public final FocusRequester $playPauseFocusRequester;

   public FocusRequestEffect(FocusRequester playPauseFocusRequester, Continuation continuation) {
      super(2, continuation);
      this.$playPauseFocusRequester = playPauseFocusRequester;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      FocusRequestEffect effect = new FocusRequestEffect(this.$playPauseFocusRequester, continuation);
      effect.L$0 = value;
      return (Continuation)effect;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each call runs a new instance made by create, so running it leaves this instance's fields
      // as they were.
      return ((FocusRequestEffect)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, before any focus request is made.
      ResultKt.throwOnFailure(result);
      // requestFocus throws when the requester is not yet attached to a focusable node. The error
      // is dropped, so the effect ends normally instead of failing the composition.
      try {
         this.$playPauseFocusRequester.requestFocus();

      } catch (final Throwable $error) {
      }

      return Unit.INSTANCE;
   }
}
