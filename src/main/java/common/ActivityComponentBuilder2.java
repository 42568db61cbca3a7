/*
 * Collects the activity a Hilt activity component is built for, then builds an ActivityComponent
 * from the singleton and retained components fixed at construction. activity(...) has to be called
 * before build(), because build() checks that an activity was set. The new component receives only
 * the two parent components, and kind is kept on the builder.
 */
package common;

import android.app.Activity;

import com.torratro.player.ActivityBuilder;
import com.torratro.player.ActivityComponent;
import com.torratro.player.ActivityRetainedComponent;
import com.torratro.player.AppComponentImpl;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/** Builds an activity's component from its retained component (ActivityRetainedComponent hands it out). */
public final class ActivityComponentBuilder2 implements ActivityBuilder {
  public final int kind;
  public final AppComponentImpl singletonComponent;
  public final ActivityRetainedComponent activityRetainedComponent;
  public Activity activity;

  public ActivityComponentBuilder2(int kind, AppComponentImpl singletonComponent, ActivityRetainedComponent activityRetainedComponent) {
    this.kind = kind;
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // checkNotNull throws at once on a null activity, so the failure shows up at the caller rather
    // than later in build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    // Throws IllegalStateException when activity(...) was never called, even though the activity
    // is not passed on.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponent(singletonComponent, activityRetainedComponent);
  }
}
