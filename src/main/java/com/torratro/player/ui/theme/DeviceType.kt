/*
 * The three screen size classes that layout values switch on.
 */
package com.torratro.player.ui.theme

enum class DeviceType { PHONE, TABLET, TV }
