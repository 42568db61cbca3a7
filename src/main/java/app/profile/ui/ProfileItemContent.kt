/*
 * Binds one position of a lazy profile list to a ProfileCard, turning a tap into selection and a
 * long press into editing.
 */
package app.profile.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.torratro.player.ui.profile.ProfilePickerViewModel

@Composable
private fun LazyItemScope.ProfileItemContent(
    index: Int,
    profiles: List<com.torratro.player.data.UserProfile>,
    viewModel: ProfilePickerViewModel,
    onSelect: (com.torratro.player.data.UserProfile) -> Unit,
    isEditing: State<Boolean>,
    selectedId: State<String?>,
    editingProfile: MutableState<com.torratro.player.data.UserProfile?>
) {
    // Throws if index falls outside profiles.
    val profile = profiles[index]
    val isSelected = profile.id == selectedId.value
    // A tap selects by id in the view model, then hands the profile to onSelect.
    val onProfileSelect = remember(viewModel, profile, onSelect) {
        { viewModel.selectProfile(profile.id); onSelect(profile) }
    }
    // isEditing is read when the press fires, so outside edit mode nothing happens.
    val onProfileEdit = remember(isEditing, profile) {
        { if (isEditing.value) editingProfile.value = profile }
    }
    ProfileCard(profile = profile, isSelected = isSelected,
        onClick = onProfileSelect, onLongClick = onProfileEdit)
}
