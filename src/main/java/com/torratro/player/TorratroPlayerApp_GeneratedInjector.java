/*
 * Declares one method that takes a TorratroPlayerApp for injection.
 */
package com.torratro.player;

public interface TorratroPlayerApp_GeneratedInjector {

  void injectTorratroPlayerApp(TorratroPlayerApp torratroPlayerApp);

}
