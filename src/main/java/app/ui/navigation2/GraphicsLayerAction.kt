/*
 * Works as one callback whose int type picks the effect, reading the State value on every call so
 * that an animated Number drives the layer. Type 8 expects a ContentDrawScope and all other types
 * expect a GraphicsLayerScope, so the caller must pass the scope that matches the type.
 */
package app.ui.navigation2

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Applies the animated [state] value to a layer's scale or alpha, or draws a
 * moving white shimmer band over the content, depending on [type].
 */
class GraphicsLayerAction(private val state: State<Number>, private val type: Int) :
  Function1<Any?, Unit> {
  override fun invoke(drawScope: Any?) {
    // Types 0, 2, 3, 4, 5, 6 and 11, and any unlisted type, set equal X and Y scale; types 1, 7, 9
    // and 10 set alpha. A scope of the wrong kind fails the cast with a ClassCastException.
    when (type) {
      0 -> (drawScope as GraphicsLayerScope).apply {
        scaleX = state.value.toFloat(); scaleY = state.value.toFloat()
      }
      3 -> (drawScope as GraphicsLayerScope).apply {
        scaleX = state.value.toFloat(); scaleY = state.value.toFloat()
      }
      6 -> (drawScope as GraphicsLayerScope).apply {
        scaleX = state.value.toFloat(); scaleY = state.value.toFloat()
      }
      9 -> (drawScope as GraphicsLayerScope).alpha = state.value.toFloat()
      1 -> (drawScope as GraphicsLayerScope).alpha = state.value.toFloat()
      7 -> (drawScope as GraphicsLayerScope).alpha =
        state.value.toFloat()
      10 -> (drawScope as GraphicsLayerScope).alpha = state.value.toFloat()
      11 -> (drawScope as GraphicsLayerScope).apply {
        this.scaleX = state.value.toFloat(); this.scaleY = state.value.toFloat()
      }
      2 -> (drawScope as GraphicsLayerScope).apply {
        this.scaleX = state.value.toFloat(); this.scaleY = state.value.toFloat()
      }
      4 -> (drawScope as GraphicsLayerScope).apply {
        this.scaleX = state.value.toFloat(); this.scaleY = state.value.toFloat()
      }
      5 -> (drawScope as GraphicsLayerScope).apply {
        this.scaleX = state.value.toFloat(); this.scaleY = state.value.toFloat()
      }
      8 -> {
        val ds = drawScope as ContentDrawScope
        // The content is drawn first so that the translucent band lies over it rather than under
        // it.
        ds.drawContent()
        // The state value is a fraction of the width. At width 200 and value 0.5 the band centre
        // is x = 100, and with bandWidth 64 the gradient runs from x = 36 at the top to x = 164 at
        // the bottom, giving a diagonal sweep.
        val shimmerX =
          ds.size.width * state.value.toFloat()
        val bandWidth = ds.size.width * 0.32f
        ds.drawRect(
          brush = Brush.linearGradient(
            colors = listOf(
              Color.Transparent,
              Color.White.copy(alpha = 0.20f),
              Color.White.copy(alpha = 0.42f),
              Color.White.copy(alpha = 0.20f),
              Color.Transparent,
            ),
            start = Offset(shimmerX - bandWidth, 0f),
            end = Offset(shimmerX + bandWidth, ds.size.height),
          ),
        )
      }
      else -> (drawScope as GraphicsLayerScope).apply {
        scaleX = state.value.toFloat(); scaleY = state.value.toFloat()
      }
    }
  }
}
