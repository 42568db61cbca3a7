/*
 * Checks M3uParser on a three-entry playlist. Each #EXTINF line is paired with the URL line after
 * it, its quoted attributes fill the logo, group, id and name fields, and any absent attribute
 * becomes an empty string.
 */
package com.torratro.player.data

import org.junit.Assert.assertEquals
import org.junit.Test

class M3uParserTest {
    @Test fun parsesEntriesAndFallsBackWhenAnAttributeIsMissing() {
        val text = """
            #EXTM3U
            #EXTINF:-1 tvg-id="news.ro" tvg-name="News" tvg-logo="http://l/n.png" group-title="Stiri",News HD
            http://127.0.0.1/live/u/p/1.m3u8
            #EXTINF:-1 tvg-logo="http://l/s.png",Sport One
            http://127.0.0.1/live/u/p/2.ts?token=1
            #EXTINF:-1 tvg-id="cn" group-title="Kids, Family",Cartoon Network
            http://127.0.0.1/live/u/p/3.ts
        """.trimIndent()
        val entries = M3uParser.parse(text)
        assertEquals(3, entries.size)
        // The first field takes tvg-name when there is one, so it is News rather than the trailing
        // News HD. The second entry has no tvg-name and uses Sport One.
        assertEquals(M3uEntry("News", "http://127.0.0.1/live/u/p/1.m3u8", "http://l/n.png", "Stiri", "news.ro", "News"), entries[0])
        assertEquals(M3uEntry("Sport One", "http://127.0.0.1/live/u/p/2.ts?token=1", "http://l/s.png", "", "", ""), entries[1])
        // A quoted value keeps its spaces and commas; the name follows the comma after the attributes.
        assertEquals(M3uEntry("Cartoon Network", "http://127.0.0.1/live/u/p/3.ts", "", "Kids, Family", "cn", ""), entries[2])
    }
}
