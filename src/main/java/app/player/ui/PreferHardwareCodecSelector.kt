/*
 * Supplies ExoPlayer with the decoder list for a MIME type, taken from the platform codec query
 * and then filtered and reordered. Both branches on mode run the same selection.
 */
package app.player.ui

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

/**
 * Exclude decodoarele "OMX.MS." (dacă rămâne vreunul) și pune decodoarele
 * hardware înaintea celor software-only.
 */
internal class PreferHardwareCodecSelector(
  private val mode: Int,
) : MediaCodecSelector {

  override fun getDecoderInfos(
    mimeType: String,
    requiresSecureDecoder: Boolean,
    requiresTunnelingDecoder: Boolean,
  ): List<MediaCodecInfo> {
    return when (mode) {
      0 -> defaultSelection(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
      else -> defaultSelection(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
    }
  }

  private fun defaultSelection(
    mimeType: String,
    secure: Boolean,
    tunneling: Boolean,
  ): List<MediaCodecInfo> {
    val all = MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling)
    val filtered = all.filter { !it.name.startsWith("OMX.MS.") }
    // If every decoder has the excluded prefix, the unfiltered list is used, so playback still has
    // a candidate.
    val picked = if (filtered.isNotEmpty()) filtered else all
    val hw = picked.filter { !it.softwareOnly }
    val sw = picked.filter { it.softwareOnly }
    // For example, [sw A, hw B, sw C] becomes [B, A, C], and order within each group is kept.
    return if (hw.isNotEmpty()) hw + sw else picked
  }
}
