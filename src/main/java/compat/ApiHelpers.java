/*
 * Static one-call wrappers around platform APIs. Most pass their argument straight to a single
 * framework method. toCompatPerson and toPerson instead copy a person between the framework and
 * AndroidX types one field at a time.
 */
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

import androidx.core.graphics.drawable.IconCompat;

import com.torratro.player.MainActivity;

import java.util.concurrent.Executor;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ApiHelpers {
    /**
     * The person is attached to the builder so the notification is linked to that person.
     */
    public static void addPerson(Notification.Builder builder, Person person) {
        builder.addPerson(person);
    }

    /**
     * The returned handler sends asynchronous messages, which synchronization barriers on the
     * looper do not hold back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * callback is passed as the handler's callback.
     */
    public static Handler createAsyncHandlerWithCallback(Looper looper, Handler.Callback callback) {
        return Handler.createAsync(looper, callback);
    }

    /**
     * This makes the same call as createAsyncHandler, and each call returns a new handler.
     */
    public static Handler createAsyncHandlerDefault(Looper looper) {
        return Handler.createAsync(looper);
    }

    /**
     * Builds the AndroidX person from each framework field; toPerson does the reverse.
     */
    public static androidx.core.app.Person toCompatPerson(Person person) {
        CharSequence name = person.getName();
        // If there is no framework icon, the result stays null and is never passed to
        // createFromIcon.
        IconCompat iconCompat = person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null;
        String uri = person.getUri();
        String key = person.getKey();
        boolean bot = person.isBot();
        boolean important = person.isImportant();
        // Name, icon, uri, key, bot and important, in that order. toPerson reads them back the same
        // way, so the two methods must change together.
        return new androidx.core.app.Person.Builder().setName(name).setIcon(iconCompat).setUri(uri).setKey(key).setBot(bot).setImportant(important).build();
    }

    /**
     * Gives the locale's ten digit strings, from zero to nine.
     */
    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    /**
     * Tasks given to the returned executor run on the activity's main thread.
     */
    public static Executor getMainExecutor(MainActivity mainActivity) {
        return mainActivity.getMainExecutor();
    }

    /**
     * The argument is typed Object and cast, so anything that is not an Icon throws
     * ClassCastException.
     */
    public static int getIconResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    /**
     * The platform allows the resource getters only on resource icons, so callers should check
     * getIconType first.
     */
    public static String getIconResPackage(Object obj) {
        return ((Icon) obj).getResPackage();
    }

    /**
     * Each inset is in pixels, measured from the matching edge of the display.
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

    /**
     * Gives the text view's current text-layout parameters, which can be used to precompute text
     * off the UI thread.
     */
    public static PrecomputedText.Params getTextMetricsParams(AppCompatTextView textView) {
        return textView.getTextMetricsParams();
    }

    public static int getIconType(Object obj) {
        return ((Icon) obj).getType();
    }

    /**
     * Like the resource getters, the platform allows this only on icons of a URI type.
     */
    public static Uri getIconUri(Object obj) {
        return ((Icon) obj).getUri();
    }

    /**
     * The height is in pixels, measured from the view's top to the baseline of the first line.
     */
    public static void setFirstBaselineHeight(TextView textView, int firstBaselineToTopHeight) {
        textView.setFirstBaselineToTopHeight(firstBaselineToTopHeight);
    }

    /**
     * The semantic action is set explicitly to none, the platform's own default.
     */
    public static void setSemanticActionDefault(Notification.Action.Builder builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }

    /**
     * Reports whether menu shortcuts should be shown while a hardware keyboard is attached.
     */
    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static Person toPerson(androidx.core.app.Person compatPerson) {
        Person.Builder builder = new Person.Builder().setName(compatPerson.getName());
        // A null compat icon becomes a null framework icon, and toIcon is called with a null
        // context.
        IconCompat iconCompat = compatPerson.getIcon();
        return builder.setIcon(iconCompat != null ? iconCompat.toIcon(null) : null).setUri(compatPerson.getUri()).setKey(compatPerson.getKey()).setBot(compatPerson.isBot()).setImportant(compatPerson.isImportant()).build();
    }
}
