/*
 * Hides channels, series and VOD items according to the TorratroPrefs hide flags, by
 * case-insensitive substring matching of category names and titles against fixed keyword lists.
 * filterChannels applies hideChannel to each channel, and filterVod also reads an id-to-flag map
 * that isAdultMap builds from the raw streams, so that map should come from the same stream list.
 */
package com.torratro.player.data

import com.torratro.player.data.api.ChannelData
import com.torratro.player.data.api.TorratroPrefs
import com.torratro.player.data.api.SeriesData
import com.torratro.player.data.api.VodData
import com.torratro.player.data.api.XtreamVodStream

object PrefsFilter {

    private val ADULT_KW  = listOf("xxx","adult","erotik","erotic","playboy","hustler","porno")
    private val SPORT_KW  = listOf("sport","espn","bein","futbol","fight","ufc","boxing")
    private val KIDS_KW   = listOf("kids","cartoon","copii","junior","disney","nick","boomerang","minimax")
    /**
     * Entries with a trailing separator only match text that continues after "ro", so "RO: News"
     * matches but a bare "RO" does not.
     */
    private val RO_KW     = listOf("romania","romaneste","romanesti","ro ","ro:","ro|","rou","moldova")

    private fun matchAny(s: String, keywords: List<String>) =
        keywords.any { s.contains(it, ignoreCase = true) }

    fun filterChannels(channels: List<ChannelData>, prefs: TorratroPrefs): List<ChannelData> {
        return channels.filter { !hideChannel(it, prefs) }
    }

    fun filterSeries(series: List<SeriesData>, prefs: TorratroPrefs): List<SeriesData> {
        // Series honour only the adult and kids flags, and with both off the list is returned
        // unchanged.
        if (!prefs.hide_adult && !prefs.hide_kids) return series
        return series.filter { s ->
            val cat = s.category?.name ?: ""
            !(prefs.hide_adult && (matchAny(cat, ADULT_KW) || matchAny(s.title, ADULT_KW))) &&
            !(prefs.hide_kids  &&  matchAny(cat, KIDS_KW))
        }
    }

    fun filterVod(vods: List<VodData>, rawIsAdult: Map<Int, String>, prefs: TorratroPrefs): List<VodData> {
        if (!prefs.hide_adult && !prefs.hide_kids && !prefs.hide_intl) return vods
        return vods.filter { v ->
            val cat = v.category?.name ?: ""
            val t   = v.title
            if (prefs.hide_adult) {
                // A stream id missing from the map counts as "0", so only an explicit "1" hides
                // it.
                if ((rawIsAdult[v.id] ?: "0") == "1") return@filter false
                if (matchAny(cat, ADULT_KW) || matchAny(t, ADULT_KW)) return@filter false
            }
            if (prefs.hide_kids && matchAny(cat, KIDS_KW)) return@filter false
            true
        }
    }

    fun hideChannel(c: ChannelData, prefs: TorratroPrefs): Boolean {
        val cat = c.category?.name ?: ""
        val n   = c.name
        if (prefs.hide_adult) {
            if (matchAny(cat, ADULT_KW) || matchAny(n, ADULT_KW)) return true
        }
        if (prefs.hide_sport && matchAny(cat, SPORT_KW)) return true
        if (prefs.hide_kids  && matchAny(cat, KIDS_KW))  return true
        // Keeps only items whose category matches RO_KW or whose name contains "romanesc" or "rom
        // "; for example, category "RO: Film" is kept.
        if (prefs.hide_intl) {
            val isRo = matchAny(cat, RO_KW) || matchAny(n, listOf("romanesc","rom "))
            if (!isRo) return true
        }
        return false
    }

    fun isAdult(category: String?, title: String?): Boolean =
        matchAny(category ?: "", ADULT_KW) || matchAny(title ?: "", ADULT_KW)

    fun isAdultMap(rawVods: List<XtreamVodStream>): Map<Int, String> =
        rawVods.mapNotNull { vs ->
            val streamId = vs.streamId
            // Streams without an id are skipped, a missing flag becomes "0", and a repeated id
            // keeps its last entry.
            if (streamId != null) streamId.toInt() to (vs.isAdult ?: "0") else null
        }.toMap()
}
