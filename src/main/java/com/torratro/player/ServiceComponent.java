/*
 * Adds nothing to TorratroPlayerApp_HiltComponents.ServiceC and declares no members.
 */
package com.torratro.player;

public final class ServiceComponent extends TorratroPlayerApp_HiltComponents.ServiceC {
}
