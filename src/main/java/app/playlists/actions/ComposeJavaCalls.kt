/*
 * Exposes material3 Text, Icon and Tab, Modifier.size and a Dp builder to Java callers under fixed
 * JVM names, each method passing its arguments unchanged to the Compose call. @JvmStatic makes
 * each a static method on its object's class, and @JvmName sets the name Java links against, so
 * renaming either breaks every Java call site. ComposableBlock adapts a scoped composable content
 * so it can be passed where a function of scope, Composer and changed flags is expected.
 */
package app.playlists.actions

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

// The lowered Java lambdas call Compose functions whose JVM names hold a hyphen (Text-4IGK_g, ...),
// which Java cannot write. These objects give each the same parameters under the name the lowered
// code writes, so a call line stays as it is and only its import points here.

/** material3 Text as `Text__4IGK_g`. */
object TextKt {
    /**
     * Arguments are passed on by position, so this parameter order must match material3 Text
     * exactly; fontSize, letterSpacing and lineHeight are all TextUnit, so swapping them would
     * still compile and silently mix them up.
     */
    @JvmStatic
    @JvmName("Text__4IGK_g")
    @Composable
    fun Text(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null, style: TextStyle = LocalTextStyle.current) =
        androidx.compose.material3.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)
}

/** material3 Icon (ImageVector) as `Icon_ww6aTOc`. */
object IconKt {
    /**
     * Only the ImageVector overload is covered, and tint defaults to the LocalContentColor in
     * effect where the icon is composed.
     */
    @JvmStatic
    @JvmName("Icon_ww6aTOc")
    @Composable
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
}

/** material3 Tab with content as `Tab_bogVsAg`. */
object TabKt {
    /**
     * unselectedContentColor defaults to whatever selectedContentColor resolved to, so a caller
     * that sets only the selected color gets it in both states.
     */
    @JvmStatic
    @JvmName("Tab_bogVsAg")
    @Composable
    fun Tab(selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, selectedContentColor: Color = LocalContentColor.current, unselectedContentColor: Color = selectedContentColor, interactionSource: MutableInteractionSource? = null, content: @Composable ColumnScope.() -> Unit) =
        androidx.compose.material3.Tab(selected, onClick, modifier, enabled, selectedContentColor, unselectedContentColor, interactionSource, content)
}

/** Modifier.size(Dp) as `size_3ABfNKs`. */
object SizeKt {
    /**
     * Not composable: it only chains a size modifier onto the given one, so it can be called
     * outside composition.
     */
    @JvmStatic
    @JvmName("size_3ABfNKs")
    fun size(modifier: Modifier, size: androidx.compose.ui.unit.Dp): Modifier = modifier.size(size)
}

/** Dp(value) as `constructor_impl`: a Dp is its Float. */
object Dp {
    /**
     * Returns its input unchanged, so constructorImpl(12f) yields 12f, which a Java caller then
     * passes where a Dp parameter is expected.
     */
    @JvmStatic
    @JvmName("constructor_impl")
    fun constructorImpl(value: Float): Float = value
}

/**
 * A Kotlin composable content with a scope (RowScope/ColumnScope) as the block that
 * composableLambdaInstance wraps. A composable lambda is itself a ComposableLambda, which the
 * wrapper's cast to a function of three arguments counts as one of two and refuses.
 */
class ComposableBlock(private val content: Any) : Function3<Any?, Composer, Int, Any?> {
    /**
     * Scope, composer and changed flags go straight to the wrapped content, which must be a
     * ComposableLambda at runtime or the cast throws ClassCastException on first invocation.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? = (content as ComposableLambda).invoke(scope, composer, changed)
}
