/*
 * Orders StreamData by priority, highest first, by comparing the second object's priority with the
 * first's; equal priorities give 0, so a stable sort keeps their order.
 */
package app.player.ui;

import com.torratro.player.data.api.StreamData;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class StreamPriorityComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Intrinsics.compare(((StreamData) obj2).getPriority(), ((StreamData) obj).getPriority());
    }
}
