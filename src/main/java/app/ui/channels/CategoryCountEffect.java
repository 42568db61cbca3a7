/*
 * Side effect that rebuilds per-category channel counts from the current ui state and publishes
 * them as one map into categoryCounts. It only does so while no category is selected and the
 * channel list is non-empty. invoke makes a fresh copy through create and runs its body at once.
 * The body has no suspension point, so the whole work finishes inside that single invoke call.
 */
package app.ui.channels;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.torratro.player.data.api.ChannelData;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CategoryCountEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState categoryCounts;
    public final State uiState;

    public CategoryCountEffect(Continuation completion, MutableState categoryCounts, State uiState) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.uiState = uiState;
        this.categoryCounts = categoryCounts;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        State uiState = this.uiState;
        return new CategoryCountEffect(completion, this.categoryCounts, uiState);
    }

    @Override
    public final Object invoke(Object obj_, Object obj_2) {
        // create ignores its value argument, so the scope cast serves only as a type check.
        CategoryCountEffect effect = (CategoryCountEffect) create((CoroutineScope) obj_, (Continuation) obj_2);
        Unit result = Unit.INSTANCE;
        effect.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj_) {
        ResultKt.throwOnFailure(obj_);
        State uiState = this.uiState;
        // With a category selected, or with no channels, categoryCounts keeps whatever map it held
        // before.
        if (((ChannelsState) uiState.getValue()).getSelectedCategoryId() == null && !((ChannelsState) uiState.getValue()).getChannels().isEmpty()) {
            // the null key holds the total number of channels
            Map map = new LinkedHashMap();
            Integer boxInt = new Integer(((ChannelsState) uiState.getValue()).getChannels().size());
            map.put(null, boxInt);
            // LinkedHashMap keeps the null entry first, then each category in order of first
            // appearance; for example channels in categories 5, 7, 5 give {null=3, 5=2, 7=1}.
            for (ChannelData it : (List<ChannelData>) ((ChannelsState) uiState.getValue()).getChannels()) {
                Integer catId = it.getCategoryId();
                Integer prevCount = (Integer) map.get(it.getCategoryId());
                int currentCount = prevCount != null ? prevCount.intValue() : 0;
                map.put(catId, new Integer(currentCount + 1));
            }
            // The whole map is set in one call, so readers never see a partly filled map.
            this.categoryCounts.setValue(map);
        }
        return Unit.INSTANCE;
    }
}
