/*
 * One weather reading for display: place, Celsius, condition, flags.
 */
package app.ui.browse

data class WeatherData(
    val place: String,
    val tempC: Int,
    val wx: WeatherCondition,
    val isDay: Boolean,
    val windy: Boolean,
)
