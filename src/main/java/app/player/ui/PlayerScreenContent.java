/*
 * Records every argument of one VideoPlayer call, including its changed and default masks, so the
 * player screen can be composed again with a new Composer. invoke copies each stored field into a
 * local and passes them all, in the same order, to PlayerScreenKt.VideoPlayer. It then returns the
 * shared unit value. Nothing is computed or checked along the way; the object only replays the
 * call it captured.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.functions.Callback;
import app.functions.ComposableContent;
import app.functions.Function1;

import app.unit.UnitValue;

public final class PlayerScreenContent implements ComposableContent {
   public final String $url;
   public final String $title;
   public final String $subtitle;
   public final long $resumePositionMs;
   public final String $posterUrl;
   public final String $headerText;
   public final String $errorMessage;
   public final String $subtitleText;
   public final boolean $isLive;
   public final String $audioTrackLabel;
   public final float $playbackSpeed;
   /**
    * A boxed Integer, so unlike the primitive fields it can hold null and passes null through
    * unchanged.
    */
   public final Integer $qualityTrackLabel;
   /**
    * The list reference is stored as given, not copied, so changes made to that list before invoke
    * runs are what VideoPlayer sees.
    */
   public final List $trackLogs;
   /**
    * A plain int taken at construction, so a later change at its source is not seen by a replay.
    */
   public final int $initialTracksFlowTest$delegate;
   public final Function1 $onAudioSelected;
   public final Callback $onDismiss;
   /**
    * headerAction and trackSelectionDialog are only passed along; this class never invokes them
    * itself.
    */
   public final ComposableContent $headerAction;
   public final Function1 $onQualitySelected;
   public final Function1 $onSubtitleSelected;
   public final ComposableContent $trackSelectionDialog;
   /**
    * The changed mask is replayed with bit 0 set. For example, a stored 4 becomes 5 before
    * updateChangedFlags.
    */
   public final int $$changed;
   /**
    * The default mask also goes through updateChangedFlags, but without the OR that the changed
    * mask gets.
    */
   public final int $$default;

   /**
    * Every argument is stored as given. The last two are the changed mask and the default mask, in
    * that order.
    */
   public PlayerScreenContent(String url, String title, String subtitle, long resumePositionMs, String posterUrl, String headerText, String errorMessage, String subtitleText, boolean isLive, String audioTrackLabel, float playbackSpeed, Integer qualityTrackLabel, List trackLogs, int initialTracksFlowTest, Function1 onAudioSelected, Callback onDismiss, ComposableContent headerAction, Function1 onQualitySelected, Function1 onSubtitleSelected, ComposableContent trackSelectionDialog, int changed, int changed1) {
      this.$url = url;
      this.$title = title;
      this.$subtitle = subtitle;
      this.$resumePositionMs = resumePositionMs;
      this.$posterUrl = posterUrl;
      this.$headerText = headerText;
      this.$errorMessage = errorMessage;
      this.$subtitleText = subtitleText;
      this.$isLive = isLive;
      this.$audioTrackLabel = audioTrackLabel;
      this.$playbackSpeed = playbackSpeed;
      this.$qualityTrackLabel = qualityTrackLabel;
      this.$trackLogs = trackLogs;
      this.$initialTracksFlowTest$delegate = initialTracksFlowTest;
      this.$onAudioSelected = onAudioSelected;
      this.$onDismiss = onDismiss;
      this.$headerAction = headerAction;
      this.$onQualitySelected = onQualitySelected;
      this.$onSubtitleSelected = onSubtitleSelected;
      this.$trackSelectionDialog = trackSelectionDialog;
      this.$$changed = changed;
      this.$$default = changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      String url = this.$url;
      String title = this.$title;
      String subtitle = this.$subtitle;
      long resumePositionMs = this.$resumePositionMs;
      String posterUrl = this.$posterUrl;
      String headerText = this.$headerText;
      String errorMessage = this.$errorMessage;
      String subtitleText = this.$subtitleText;
      boolean isLive = this.$isLive;
      String audioTrackLabel = this.$audioTrackLabel;
      float playbackSpeed = this.$playbackSpeed;
      Integer qualityTrackLabel = this.$qualityTrackLabel;
      List trackLogs = this.$trackLogs;
      int initialTracksFlowTest = this.$initialTracksFlowTest$delegate;
      Function1 onAudioSelected = this.$onAudioSelected;
      Callback onDismiss = this.$onDismiss;
      ComposableContent headerAction = this.$headerAction;
      Function1 onQualitySelected = this.$onQualitySelected;
      Function1 onSubtitleSelected = this.$onSubtitleSelected;
      ComposableContent trackSelectionDialog = this.$trackSelectionDialog;
      // The argument order must match both the constructor and VideoPlayer's parameter list. Eight
      // String parameters and three Function1 callbacks sit among these, so two same-typed values
      // swapped by mistake would still compile. For example, title and subtitle could trade places
      // with no error.
      PlayerScreenKt.VideoPlayer(url, title, subtitle, resumePositionMs, posterUrl, headerText, errorMessage, subtitleText, isLive, audioTrackLabel, playbackSpeed, qualityTrackLabel, trackLogs, initialTracksFlowTest, onAudioSelected, onDismiss, headerAction, onQualitySelected, onSubtitleSelected, trackSelectionDialog, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
      // The result carries no data; callers get the same shared unit value every time.
      return UnitValue.INSTANCE;
   }
}
