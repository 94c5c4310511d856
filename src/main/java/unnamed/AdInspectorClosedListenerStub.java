/*
 * Binder stub that answers transactions under the named interface descriptor, reads an optional
 * error parcel and passes it to the subclass's onAdInspectorClosed.
 */
package unnamed;

import android.os.Parcel;

public abstract class AdInspectorClosedListenerStub extends AdsBinder implements AdInspectorClosedListener {
  public AdInspectorClosedListenerStub() {
    super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Only code 1 is handled; false tells the caller the code was not recognised.
    if (code != 1) {
      return false;
    }
    AdErrorParcel error = data.readTypedObject(AdErrorParcel.CREATOR);
    onAdInspectorClosed(error);
    reply.writeNoException();
    return true;
  }
}
