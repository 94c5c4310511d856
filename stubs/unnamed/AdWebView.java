// Stand-in for the ad SDK's ad web view (a View implementing this).
package unnamed;

import android.webkit.WebView;

import java.util.Map;

public interface AdWebView {
  WebView getWebView();

  void setOmidSession(OmidSession session);

  void sendEvent(String name, Map<String, ?> params);
}
