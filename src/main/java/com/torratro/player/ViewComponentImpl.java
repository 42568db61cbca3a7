/*
 * Concrete view component; adds nothing to the ViewC base it extends.
 */
package com.torratro.player;

public final class ViewComponentImpl extends TorratroPlayerApp_HiltComponents.ViewC {
}
