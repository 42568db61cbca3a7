/*
 * Supplies XtreamCache objects for Dagger: the cache needs no dependencies, so create() returns
 * one shared factory from InstanceHolder, while get() still builds a new cache on each call.
 */
package com.torratro.player.data;

import dagger.internal.Factory;

public final class XtreamCache_Factory implements Factory<XtreamCache> {
  @Override
  public XtreamCache get() {
    return newInstance();
  }

  public static XtreamCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static XtreamCache newInstance() {
    return new XtreamCache();
  }

  // Holds the single shared factory instance.
  public static final class InstanceHolder {
    /**
     * The JVM creates this when InstanceHolder is first used, on the first create() call.
     */
    private static final XtreamCache_Factory INSTANCE = new XtreamCache_Factory();

    private InstanceHolder() {
    }
  }
}
