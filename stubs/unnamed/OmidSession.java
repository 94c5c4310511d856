// Stand-in for the open-measurement (OMID) SDK's ad session.
package unnamed;

import android.view.View;
import android.webkit.WebView;

public final class OmidSession {
  public final String sessionData;
  public final WebView webView;
  public final OmidImpressionType impressionType;
  public final OmidCreativeType creativeType;
  /**
   * Set directly; OMID's AdSession takes its view through registerAdView.
   */
  public View view;
  public boolean tracking;

  public OmidSession(String sessionData, WebView webView, OmidImpressionType impressionType,
      OmidCreativeType creativeType) {
    this.sessionData = sessionData;
    this.webView = webView;
    this.impressionType = impressionType;
    this.creativeType = creativeType;
  }
}
