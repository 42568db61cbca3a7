/*
 * Takes the fragment a Hilt fragment component is for, then builds a FragmentComponent from the
 * three parent components held in its public fields. Those fields are written from outside before
 * build() runs. Only the fragment is checked, so a parent field still null goes straight into the
 * new component.
 */
package common;

import androidx.fragment.app.Fragment;

import com.torratro.player.ActivityComponent;
import com.torratro.player.ActivityRetainedComponent;
import com.torratro.player.AppComponentImpl;
import com.torratro.player.FragmentBuilder;
import com.torratro.player.FragmentComponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds a fragment's component; ActivityComponent sets the three parent components. */
public final class FragmentComponentBuilder2 implements FragmentBuilder {
  public AppComponentImpl singletonComponent;
  public ActivityRetainedComponent activityRetainedComponent;
  public ActivityComponent activityComponent;
  public Fragment fragment;

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // A null fragment is rejected here, so build() can only fail for a fragment that was never
    // set.
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public dagger.hilt.android.components.FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponent(singletonComponent, activityRetainedComponent, activityComponent);
  }
}
