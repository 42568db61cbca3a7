/*
 * Builds the movie list and detail view models straight on an XtreamFixture, without the screens,
 * to reach their error states. It waits for the list to finish loading, asks the movie and series
 * detail models for id 999, and checks each error text. It then clears the manual playlist
 * override and checks that a new list model reports no playlist configured. The fixture is closed
 * after the test.
 */
package com.torratro.player.ui.vod

import android.app.Application
import com.torratro.player.data.PlaylistManager
import com.torratro.player.ui.series.SeriesDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The error branches the app's own path doesn't reach: an unknown movie or series, no playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VodErrorsTest {
    private val fx = XtreamFixture()

    @After fun close() = fx.close()

    @Test fun missingMovieSeriesOrPlaylistShowTheirErrors() {
        val list = VodViewModel(fx.api, fx.repo, fx.cache)
        fx.idleUntil { !list.state.value.isLoading }
        val detail = VodDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles).apply { load(999) }
        val series = SeriesDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles).apply { load(999) }
        // Both details load at once, and idleUntil waits until both have an error.
        fx.idleUntil { detail.state.value.error != null && series.state.value.error != null }
        assertTrue(detail.state.value.error!!.startsWith("Filmul nu a fost găsit"))
        assertEquals("Nu am putut încărca detaliile serialului. Reîncearcă.", series.state.value.error)

        // Clearing the override leaves the next list model with no playlist to load.
        runBlocking { PlaylistManager(fx.context).setManualOverride(null) }
        val none = VodViewModel(fx.api, fx.repo, fx.cache)
        fx.idleUntil { !none.state.value.isLoading }
        assertTrue(none.state.value.error!!.startsWith("No playlist configured"))
    }
}
