/*
 * Declares the hook that injects MainActivity; ActivityComponent's override sets deepLinkManager.
 */
package com.torratro.player;

public interface MainActivity_GeneratedInjector {

  void injectMainActivity(MainActivity mainActivity);

}
