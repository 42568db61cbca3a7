/*
 * A coroutine body that starts loading content into a PlayerViewModel for a given type and id, or
 * reports an error when the id is missing. create copies the captured id, view model and type into
 * a new instance, and invoke runs that copy. The copy first rethrows any failed resume result.
 */
package app.player.ui;

import kotlin.ResultKt;

import com.torratro.player.ui.player.PlayerViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class PlayerLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $contentType;
   public final int $contentId;
   public final PlayerViewModel $viewModel;

   /**
    * The parameters come in the order id, continuation, view model, type, which differs from the
    * field order, so callers must match it.
    */
   public PlayerLoadEffect(int contentId, Continuation continuation, PlayerViewModel viewModel, String contentType) {
      super(2, continuation);
      this.$contentId = contentId;
      this.$viewModel = viewModel;
      this.$contentType = contentType;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The scope value is dropped, because the body needs only the captured fields.
      return (Continuation)(new PlayerLoadEffect(this.$contentId, continuation, this.$viewModel, this.$contentType));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlayerLoadEffect)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // Id 0 counts as missing and reports an error instead of loading. The type itself is not
      // checked here.
      if (this.$contentId != 0) {
         // The type is handed over exactly as captured, null included.
         this.$viewModel.load(this.$contentType, this.$contentId);
      } else {
         this.$viewModel.setPlayerError("ContentId is missing or invalid");
      }

      return Unit.INSTANCE;
   }
}
