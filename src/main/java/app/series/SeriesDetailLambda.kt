package app.series

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Composable lambdas of the series detail screen that capture no state. */
internal object SeriesDetailLambda {
    /** Label of the back button. */
    val backLabel: @Composable RowScope.() -> Unit = {
        Text("← Înapoi", color = BackLabelColor)
    }

    /**
     * Renders the same EmptyEpisodes as wideEmptyEpisodesItem.
     */
    val emptyEpisodesItem: @Composable LazyItemScope.() -> Unit = {
        EmptyEpisodes()
    }

    /**
     * The wide list content adds this one under the key "empty_eps".
     */
    val wideEmptyEpisodesItem: @Composable LazyItemScope.() -> Unit = {
        EmptyEpisodes()
    }
}
