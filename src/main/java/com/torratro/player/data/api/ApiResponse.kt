package com.torratro.player.data.api

// ── Response wrappers ─────────────────────────────────────────────────────────

data class ApiResponse<T>(
    val success: Boolean,
    val data: T,
    val message: String?,
)
