package com.torratro.player.data

/**
 * M3U/M3U8 plain-text playlist parser.
 * Parses #EXTINF lines for tvg-name, tvg-logo, group-title, tvg-id metadata.
 */
object M3uParser {

    fun parse(content: String): List<M3uEntry> {
        val lines = content.lines()
        val entries = mutableListOf<M3uEntry>()
        // Holds the attributes of the last #EXTINF until the next URL line uses them, so tags
        // apply only to the URL that follows.
        var pending: Map<String, String> = emptyMap()

        for (raw in lines) {
            val line = raw.trim()
            when {
                // A second #EXTINF before any URL replaces the first, so only the latest applies.
                line.startsWith("#EXTINF") -> pending = parseExtinf(line)
                line.isBlank() || line.startsWith("#") -> { /* skip */ }
                else -> {
                    // URL line
                    val name = pending["tvg-name"]?.takeIf { it.isNotBlank() }
                        ?: pending["name"]?.takeIf { it.isNotBlank() }
                        ?: line.substringAfterLast('/').substringBefore('?')

                    // Name prefers tvg-name, then the text after the comma, then the last URL path
                    // segment without its query, e.g. ".../live/123.ts?x=1" gives "123.ts".
                    entries += M3uEntry(
                        name = name,
                        url = line,
                        logo = pending["tvg-logo"] ?: "",
                        group = pending["group-title"] ?: "",
                        tvgId = pending["tvg-id"] ?: "",
                        tvgName = pending["tvg-name"] ?: ""
                    )
                    // Reset so a URL without its own #EXTINF gets empty metadata.
                    pending = emptyMap()
                }
            }
        }
        return entries
    }

    /**
     * A quoted value ends at its closing quote, a bare one at a quote, comma or whitespace;
     * a repeated key keeps its last value.
     */
    private fun parseExtinf(line: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // Extract display name (after the comma that ends the attribute list)
        val commaIdx = Regex("""^[^,"']*(?:(?:"[^"]*"|'[^']*')[^,"']*)*,""").find(line)?.range?.last ?: -1
        if (commaIdx >= 0) result["name"] = line.substring(commaIdx + 1).trim()
        // Extract key="value" attributes
        Regex("""([\w-]+)=(?:"([^"]*)"|'([^']*)'|([^"',\s]*))""").findAll(line).forEach { m ->
            result[m.groupValues[1]] = m.groupValues.drop(2).joinToString("")
        }
        return result
    }
}
