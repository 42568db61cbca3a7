/*
 * A one-field builder. view() rejects a null View and returns itself for chaining. build() throws
 * IllegalStateException until view() has been called.
 */
package com.torratro.player;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.internal.Preconditions;

/** Builds the view component that ActivityComponent.viewComponentBuilder hands out. */
public final class ViewCBuilder implements ViewBuilder {
  public View view;

  @Override
  public ViewCBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewComponentImpl();
  }
}
