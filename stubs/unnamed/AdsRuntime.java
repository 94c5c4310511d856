// Stand-in for the ad SDK's runtime; only its open-measurement (OMID) service is used.
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public final class AdsRuntime {
  public static final AdsRuntime INSTANCE = new AdsRuntime();
  public final Omid omid = new Omid();

  public static final class Omid {
    public boolean initialize(Context context) {
      return context != null;
    }

    public OmidSession createSession(String sessionData, WebView webView, String customData,
        String impressionOwner, String mediaEventsOwner) {
      return new OmidSession(sessionData, webView, null, null);
    }

    public OmidSession createSessionWithTypes(String sessionData, WebView webView, String customData,
        String impressionOwner, String mediaEventsOwner, OmidImpressionType impressionType,
        OmidCreativeType creativeType, String extras) {
      return new OmidSession(sessionData, webView, impressionType, creativeType);
    }

    public void registerView(OmidSession session, View view) {
      session.view = view;
    }

    public void startTracking(OmidSession session) {
      session.tracking = true;
    }
  }
}
