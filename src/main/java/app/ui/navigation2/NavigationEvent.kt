package app.ui.navigation2

/** A deep link that MainActivity hands to the navigation through [EventChannelHolder]. */
sealed class NavigationEvent

/** The configure link (https://player.example/configure...): opens the settings screen. */
object ConfigureEvent : NavigationEvent()
