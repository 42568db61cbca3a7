/*
 * Takes the SavedStateHandleHolder that Hilt hands in, then builds an ActivityRetainedComponent
 * from appComponentImpl alone. savedStateHandleHolder(...) has to come before build(), which
 * throws if the holder is missing. appComponentImpl is written through its public field and is not
 * checked.
 */
package di;

import com.torratro.player.ActivityRetainedBuilder;
import com.torratro.player.ActivityRetainedComponent;
import com.torratro.player.AppComponentImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/** Builds the retained component of an activity, bound to the app component set by AppComponentImpl. */
public final class ActivityRetainedBuilderImpl implements ActivityRetainedBuilder {
  public AppComponentImpl appComponentImpl;
  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityRetainedComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    // The holder is required by the check above but is not passed to the component.
    return new ActivityRetainedComponent(appComponentImpl);
  }
}
