package com.torratro.player.ui.vod

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.series.SeriesDetailScreen
import app.ui.player.vodDetailScreen
import com.torratro.player.data.PlaylistManager
import com.torratro.player.ui.series.SeriesDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The error branches the app's own path doesn't reach: an unknown movie or series, no playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VodErrorsTest {
    @get:Rule val compose = createComposeRule()
    private val fx = XtreamFixture()

    @After fun close() = fx.close()

    private fun loadedList(): VodViewModel {
        val vm = VodViewModel(fx.api, fx.repo, fx.cache)
        fx.idleUntil { !vm.state.value.isLoading }
        return vm
    }

    @Test fun missingMovieSeriesOrPlaylistShowTheirErrors() {
        val detail = VodDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles).also { loadedList() }
        val series = SeriesDetailViewModel(fx.repo, fx.cache, fx.store, fx.profiles)
        val list = mutableStateOf<VodViewModel?>(null)
        compose.setContent {
            Column {
                Box(Modifier.height(150.dp)) { vodDetailScreen(999, {}, {}, detail) }
                Box(Modifier.height(150.dp)) { SeriesDetailScreen(999, {}, {}, series) }
                list.value?.let { VodScreen({}, it) }
            }
        }
        compose.waitForText("Filmul nu a fost găsit", substring = true)
        compose.waitForText("Nu am putut încărca detaliile serialului. Reîncearcă.")
        runBlocking { PlaylistManager(fx.context).setManualOverride(null) }
        list.value = VodViewModel(fx.api, fx.repo, fx.cache)
        compose.waitForText("No playlist configured", substring = true)
    }
}
