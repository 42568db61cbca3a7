/*
 * Looks up an approximate location from the device's public IP address through ip-api.com, then
 * asks Open-Meteo for current conditions at that latitude and longitude. It turns the two JSON
 * replies into one WeatherData. Both requests go through readUrl and run one after the other. Any
 * network, parsing or missing-field exception inside runCatching makes fetch return null instead
 * of throwing, as does a non-success status from the IP lookup.
 */
package app.ui.browse

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.math.roundToInt

internal class FetchWeatherCoroutine(private val scope: CoroutineScope) {
    suspend fun fetch(): WeatherData? = runCatching {
        val ipInfo = JSONObject(
            readUrl("http://ip-api.com/json/?fields=status,city,regionName,countryCode,lat,lon")
        )
        // A failed IP lookup stops here, so no forecast request is made without coordinates.
        if (ipInfo.optString("status") != "success") return@runCatching null
        val latitude = ipInfo.getDouble("lat")
        val longitude = ipInfo.getDouble("lon")

        val city = ipInfo.optString("city")
        val region = ipInfo.optString("regionName")
        val country = ipInfo.optString("countryCode")

        // A region equal to the city is dropped, and blank parts are filtered out. For example,
        // city "Lyon", region "Lyon" and country "FR" give "Lyon, FR".
        val place = listOf(
            city,
            region.takeIf { it.isNotBlank() && it != city },
            country,
        ).filter { it.isNullOrBlank().not() }.joinToString(", ").ifBlank { country }

        val weatherInfo = JSONObject(
            readUrl(
                "https://api.open-meteo.com/v1/forecast" +
                    "?latitude=$latitude&longitude=$longitude" +
                    "&current=temperature_2m,weather_code,is_day,wind_speed_10m" +
                    "&timezone=auto"
            )
        ).getJSONObject("current")

        val tempC = weatherInfo.getDouble("temperature_2m").roundToInt()
        val code = weatherInfo.getInt("weather_code")
        // Maps WMO weather codes into the coarse icon set; any code not listed, such as 56 outside
        // the ranges or an unexpected value, falls back to CLOUDY.
        val wmo = when (code) {
            0, 1 -> WeatherCondition.CLEAR
            2 -> WeatherCondition.PARTLY
            3 -> WeatherCondition.CLOUDY
            45, 48 -> WeatherCondition.FOG
            in 51..67, in 80..82 -> WeatherCondition.RAIN
            in 71..77, 85, 86 -> WeatherCondition.SNOW
            in 95..99 -> WeatherCondition.STORM
            else -> WeatherCondition.CLOUDY
        }
        // A missing is_day counts as daytime, and a missing wind speed counts as calm.
        val isDay = weatherInfo.optInt("is_day", 1) == 1
        val windMs = weatherInfo.optDouble("wind_speed_10m", 0.0)
        // The windy flag is set when wind_speed_10m is 25 or more, in whatever unit the API
        // returns.
        WeatherData(place, tempC, wmo, isDay, windMs >= 25.0)
    }.getOrNull()
}
