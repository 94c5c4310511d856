package unnamed;

import android.os.Parcel;

public abstract class AdInspectorClosedListenerStub extends AdsBinder implements AdInspectorClosedListener {
  public AdInspectorClosedListenerStub() {
    super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) {
    if (code != 1) {
      return false;
    }
    AdErrorParcel error = parcel.readTypedObject(AdErrorParcel.CREATOR);
    onAdInspectorClosed(error);
    parcel2.writeNoException();
    return true;
  }
}
