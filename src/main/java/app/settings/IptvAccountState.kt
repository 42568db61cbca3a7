package app.settings

// ── Data class ────────────────────────────────────────────────

data class IptvAccountState(
    val loading:    Boolean = true,
    val username:   String  = "—",
    val expiryDate: String  = "—",
    val activeConnections: String = "—",
    val maxConnections: String = "—",
    val status:     String  = "—",
    val isTrial:    Boolean = false,
    val error:      String? = null,
)
