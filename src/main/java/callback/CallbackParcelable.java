/*
 * Writes itself into a Parcel as a binder, wrapping this object in a CallbackStub on the first
 * write and reusing that stub afterwards. onEvent is empty here, so subclasses can override it.
 */
package callback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.bitmapcache.ParcelCreator;

/**
 * Parcelable that is written to a parcel as a lazily created binder stub.
 */
public class CallbackParcelable implements Parcelable {

    public CallbackInterface binder;

    public void onEvent(int eventId, Bundle data) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Locking on this means concurrent writes create only one stub.
        synchronized (this) {
            if (binder == null) {
                binder = new CallbackStub(this);
            }
            dest.writeStrongBinder(binder.asBinder());
        }
    }

    public static final Creator<CallbackParcelable> CREATOR = new ParcelCreator(10);
}
