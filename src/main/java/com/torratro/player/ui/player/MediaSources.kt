/*
 * Chooses the ExoPlayer source by URL suffix. Both kinds share the same caching data source
 * factory, so segments or files read once can be served from the cache.
 */
package com.torratro.player.ui.player

import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource

/**
 * HLS for .m3u8 URLs (live channels), progressive for the rest (ts, mp4, mkv), both read through
 * the caching factory.
 */
fun buildMediaSource(url: String, cachingFactory: CacheDataSource.Factory, mediaItem: MediaItem): MediaSource =
    if (url.substringBefore('?').endsWith(".m3u8", ignoreCase = true)) {
        // The query is cut off before matching, and case is ignored, so a path ending
        // live.M3U8?token=1 still lands here.
        HlsMediaSource.Factory(cachingFactory).createMediaSource(mediaItem)
    } else {
        // Any other suffix, or no suffix at all, is played as a single progressive stream.
        ProgressiveMediaSource.Factory(cachingFactory).createMediaSource(mediaItem)
    }
