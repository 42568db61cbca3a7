/*
 * Names the five states a device pairing flow can be in.
 */
package com.torratro.player.ui.devicekey

enum class PairingPhase {
    Loading,
    Pending,
    Active,
    Blocked,
    Error,
}
