/*
 * view() stores a non-null View and returns the builder for chaining. build() throws
 * IllegalStateException if no view was set, and otherwise returns a new component on every call.
 */
package com.torratro.player;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.internal.Preconditions;

/** Builds the view-with-fragment component that FragmentComponent.viewWithFragmentComponentBuilder hands out. */
public final class ViewWithFragmentCBuilder implements ViewWithFragmentBuilder {
  public View view;

  @Override
  public ViewWithFragmentCBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewWithFragmentComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponentImpl();
  }
}
