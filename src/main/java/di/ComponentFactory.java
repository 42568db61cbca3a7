/*
 * Serves two roles, depending on how it was built. get() makes a new AppComponentImpl on each
 * call, wrapping owner as the application context. service(...) followed by build() makes a
 * ServiceComponent once a Service has been set. The service is only checked and is not passed on.
 */
package di;

import android.app.Service;
import android.content.Context;

import com.torratro.player.AppComponentImpl;
import com.torratro.player.ServiceBuilder;
import com.torratro.player.ServiceComponent;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * Two builders in one class: with the application as owner it supplies the app's singleton
 * component (TorratroPlayerAppBase), without one it builds service components (AppComponentImpl).
 */
public final class ComponentFactory implements ComponentSupplier, ServiceBuilder {
  public final Object owner;
  public final int kind;
  public Service service;

  public ComponentFactory(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  /**
   * Leaves owner null, for the service-builder role, where owner is never read.
   */
  public ComponentFactory(int kind, boolean unused) {
    this(null, kind);
  }

  @Override
  public Object get() {
    // owner must be a Context; any other object throws ClassCastException here.
    return new AppComponentImpl(new ApplicationContextModule((Context) owner));
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceComponent();
  }
}
