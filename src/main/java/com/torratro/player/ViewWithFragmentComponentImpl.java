/*
 * Concrete view-with-fragment component; adds nothing to its ViewWithFragmentC base.
 */
package com.torratro.player;

public final class ViewWithFragmentComponentImpl extends TorratroPlayerApp_HiltComponents.ViewWithFragmentC {
}
