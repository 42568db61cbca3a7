/*
 * No-argument supplier whose variant selects what it returns: Unit, the version or APK URL from
 * the update checker, a fresh HTTP client, or null.
 */
package app.profile.ui;

import com.torratro.player.update.TorratroUpdateChecker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class ZeroArgLambda implements Function0 {
    public final int variant;

    public ZeroArgLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Reading the static forces the screen class to initialize, and the value itself
                // is discarded.
                List avatarColors = ProfileScreenKt.AvatarColors;
                return unitValue;
            case 1:
                return TorratroUpdateChecker.getVersionUrl();
            case 2:
                return TorratroUpdateChecker.getApkUrl();
            case 3:
                // A new client is built on every call, and nothing is cached.
                return new OkHttpClient();
            case 4:
                return null;
            default:
                return unitValue;
        }
    }
}
