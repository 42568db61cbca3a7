package app.player.ui;

import kotlin.ResultKt;

import com.torratro.player.ui.player.PlayerViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class PlayerLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $contentId;
   public final int $contentType;
   public final PlayerViewModel $viewModel;

   public PlayerLoadEffect(int contentType, Continuation continuation, PlayerViewModel viewModel, String contentId) {
      super(2, continuation);
      this.$contentType = contentType;
      this.$viewModel = viewModel;
      this.$contentId = contentId;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each run gets a fresh instance carrying the same captured values, so no state carries over
      // between runs.
      return (Continuation)(new PlayerLoadEffect(this.$contentType, continuation, this.$viewModel, this.$contentId));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PlayerLoadEffect)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if resumed with a failure.
      ResultKt.throwOnFailure(result);
      // Type 0 counts as missing and reports an error instead of loading. The id itself is not
      // checked here.
      if (this.$contentType != 0) {
         this.$viewModel.load(this.$contentId, this.$contentType);
      } else {
         this.$viewModel.setPlayerError("ContentId is missing or invalid");
      }

      return Unit.INSTANCE;
   }
}
