/*
 * Click action for the player screen with two behaviours chosen by switchId. Ids 0 and 1 come from
 * the six-argument constructor. They toggle play-when-ready on the held player, call
 * PlayerScreenKt.setBooleanState with true on the second state, and hand the scope and the fourth
 * and fifth states to PlayerScreenKt.relaunchJob. Id 2 comes from the five-argument constructor:
 * it advances an index through a list, then hands the scope and the last two states to
 * relaunchJob.
 */
package app.player.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class PlayPauseAction implements kotlin.jvm.functions.Function0 {
    public final int switchId;
    /**
     * A MutableState for ids 0 and 1 and a List for id 2; typed Object so both constructors can
     * share the slot.
     */
    public final Object itemsState;
    public final MutableState playerState;
    public final MutableState playingState;
    public final CoroutineScope scope;
    /**
     * A MutableIntState for id 2, where invoke both reads and writes it.
     */
    public final MutableState indexState;
    public PlayPauseAction(MutableState playerState, MutableState playingState, CoroutineScope scope, MutableState itemsState, MutableState indexState, int switchId) {
        this.switchId = switchId;
        this.playerState = playerState;
        this.playingState = playingState;
        this.scope = scope;
        this.itemsState = itemsState;
        this.indexState = indexState;
    }
    public PlayPauseAction(List list, MutableIntState mutableIntState, CoroutineScope scope, MutableState playerState, MutableState playingState) {
        this.switchId = 2;
        this.itemsState = list;
        this.indexState = mutableIntState;
        this.scope = scope;
        this.playerState = playerState;
        this.playingState = playingState;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                Player player = (Player) this.playerState.getValue();
                // With no player, playback is left alone, but the state update and relaunchJob
                // still run.
                if (player != null) {
                    // Inverts isPlaying: a playing player gets false, and a paused or buffering
                    // one gets true.
                    player.setPlayWhenReady(!player.isPlaying());
                }
                PlayerScreenKt.setBooleanState(this.playingState, true);
                PlayerScreenKt.relaunchJob(this.scope, (MutableState) this.itemsState, this.indexState);
                return Unit.INSTANCE;
            }
            case 1: {
                Player player = (Player) this.playerState.getValue();
                if (player != null) {
                    player.setPlayWhenReady(!player.isPlaying());
                }
                PlayerScreenKt.setBooleanState(this.playingState, true);
                PlayerScreenKt.relaunchJob(this.scope, (MutableState) this.itemsState, this.indexState);
                return Unit.INSTANCE;
            }
            default: {
                // Moves on to the next entry of the list, wrapping around at the end
                MutableIntState mutableIntState = (MutableIntState) this.indexState;
                // With 3 entries, index 2 becomes (2 + 1) % 3 = 0; the list must be non-empty,
                // because size 0 makes the modulo throw ArithmeticException.
                mutableIntState.setIntValue((mutableIntState.getIntValue() + 1) % ((List) this.itemsState).size());
                PlayerScreenKt.relaunchJob(this.scope, this.playerState, this.playingState);
                return Unit.INSTANCE;
            }
        }
    }
}
