// Stand-in for the ad SDK's parcelable error info (code, message, domain).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdErrorParcel implements Parcelable {
  public final int errorCode;
  public final String errorMessage;
  public final String errorDomain;

  public AdErrorParcel(int errorCode, String errorMessage, String errorDomain) {
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
    this.errorDomain = errorDomain;
  }

  public AdError toAdError() {
    return new AdError(errorCode, errorMessage, errorDomain);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(errorCode);
    out.writeString(errorMessage);
    out.writeString(errorDomain);
  }

  public static final Creator<AdErrorParcel> CREATOR = new Creator<AdErrorParcel>() {
    @Override
    public AdErrorParcel createFromParcel(Parcel in) {
      return new AdErrorParcel(in.readInt(), in.readString(), in.readString());
    }

    @Override
    public AdErrorParcel[] newArray(int size) {
      return new AdErrorParcel[size];
    }
  };
}
