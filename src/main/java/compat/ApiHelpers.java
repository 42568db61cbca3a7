package compat;

import android.app.Notification;
import android.app.Person;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.core.app.K_2;
import androidx.core.graphics.drawable.IconCompat;

import com.torratro.player.MainActivity;

import java.util.concurrent.Executor;

import widget.CompatTextView;

/**
 * Each method wraps one platform call that older API levels lack. Callers must check the device's
 * level before calling.
 */
public abstract class ApiHelpers {
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * b_2Var is passed as the handler's callback.
     */
    public static Handler createAsyncHandlerWithCallback(Looper looper, androidx.compose.ui.graphics.layer.b_2 b_2Var) {
        return Handler.createAsync(looper, b_2Var);
    }

    public static Handler createAsyncHandlerDefault(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static K_2 toCompatPerson(Person person) {
        CharSequence name = person.getName();
        // A person without an icon gets a null icon field instead of a converted one.
        IconCompat iconCompat = person.getIcon() != null ? IconCompat.b(person.getIcon()) : null;
        String uri = person.getUri();
        String key = person.getKey();
        boolean bot = person.isBot();
        boolean important = person.isImportant();
        // Fields a to f take name, icon, uri, key, bot and important in that order. toPerson reads
        // them back the same way, so the two methods must change together.
        K_2 k_2 = new K_2();
        k_2.a = name;
        k_2.b = iconCompat;
        k_2.c = uri;
        k_2.d = key;
        k_2.e = bot;
        k_2.f = important;
        return k_2;
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static Executor getMainExecutor(MainActivity mainActivity) {
        return mainActivity.getMainExecutor();
    }

    /**
     * The Icon getters take Object and cast it, so any other type throws ClassCastException.
     */
    public static int getIconResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    public static String getIconResPackage(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    /**
     * Cutout insets are in pixels.
     */
    public static int safeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int safeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int safeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int safeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static PrecomputedText.Params getTextMetricsParams(CompatTextView textView) {
        return textView.getTextMetricsParams();
    }

    public static int getIconType(Object obj) {
        return ((Icon) obj).getType();
    }

    public static Uri getIconUri(Object obj) {
        return ((Icon) obj).getUri();
    }

    public static void setFirstBaselineHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static void setSemanticActionDefault(Notification.Action.Builder builder) {
        // 0 is the platform's no-semantic-action value.
        builder.setSemanticAction(0);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static Person toPerson(K_2 k_2) {
        Person.Builder builderSetName = new Person.Builder().setName(k_2.a);
        IconCompat iconCompat = k_2.b;
        // A null icon stays null, mirroring toCompatPerson.
        return builderSetName.setIcon(iconCompat != null ? iconCompat.g(null) : null).setUri(k_2.c).setKey(k_2.d).setBot(k_2.e).setImportant(k_2.f).build();
    }
}
