/*
 * Function wrapper that forwards a Boolean argument to onChange only if enabled was set at
 * construction, and otherwise drops it.
 */
package app.settings;

public final class ConditionalCallback implements kotlin.jvm.functions.Function1 {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onChange;

    public ConditionalCallback(boolean enabled, kotlin.jvm.functions.Function1 onChange) {
        this.enabled = enabled;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null or non-Boolean argument throws here, even when disabled.
        boolean value = ((Boolean) obj).booleanValue();
        if (this.enabled) {
            this.onChange.invoke(Boolean.valueOf(value));
        }
        return kotlin.Unit.INSTANCE;
    }
}
