/*
 * Declares an empty class that holds no fields or methods.
 */
package com.torratro.player;

public final class TorratroPlayerApp_ComponentTreeDeps {

}
