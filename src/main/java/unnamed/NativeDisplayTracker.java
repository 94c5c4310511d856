/*
 * Starts an OMID measurement session for a web-view ad when the ad first becomes visible or
 * records an impression, and reports impressions to the web view once a session exists. Every
 * method is synchronized on the tracker, so omidSession and sessionStarted change under one lock.
 * The two callbacks start a session only while sessionStarted is false; an attempt that bails out
 * leaves it false, so the next callback tries again.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import javax.annotation.concurrent.GuardedBy;

public final class NativeDisplayTracker implements VisibilityChangeListener, ImpressionListener {
  public final Context context;
  public final AdWebView adView;
  public final ServerAdConfig serverAdConfig;
  public final AdDimensions adSize;

  @GuardedBy("this")
  public OmidSession omidSession;

  @GuardedBy("this")
  public boolean sessionStarted;

  public NativeDisplayTracker(Context context,
                             AdWebView adView,
                             ServerAdConfig serverAdConfig,
                             AdDimensions adSize) {
    this.context = context;
    this.adView = adView;
    this.serverAdConfig = serverAdConfig;
    this.adSize = adSize;
  }

  @Override
  public final synchronized void onVisibilityChanged() {
    if (!sessionStarted) {
      startSession();
    }
  }

  @Override
  public final synchronized void onAdImpression() {
    if (!sessionStarted) {
      startSession();
    }
    // Without a session the impression is not sent, so an impression arriving before a session
    // could start goes unreported.
    if (serverAdConfig.omidEnabled && omidSession != null && adView != null) {
      adView.sendEvent("onSdkImpression", new EventParams<>());
    }
  }

  public final synchronized void startSession() {
    if (!serverAdConfig.omidEnabled) {
      return;
    }
    AdWebView view = adView;
    if (view == null) {
      return;
    }

    AdsRuntime runtime = AdsRuntime.INSTANCE;
    if (!runtime.omid.initialize(context)) {
      return;
    }

    // Width and height joined by a dot, e.g. 320 and 50 give "320.50".
    String sessionDataString = adSize.width + "." + adSize.height;
    String contentType;
    // Media type code 2 passes a null content type; every other code passes "javascript".
    switch (serverAdConfig.mediaType.getCode()) {
      case 2:
        contentType = null;
        break;
      default:
        contentType = "javascript";
        break;
    }
    AdsConfig config = AdsConfig.INSTANCE;

    OmidSession session;
    if (config.flagValues.get(AdFlags.OMID_CREATIVE_TYPES).booleanValue()) {
      OmidCreativeType creativeType;
      OmidImpressionType impressionType;
      // Code 1 becomes a video creative with JavaScript-defined impressions; other codes are HTML
      // display, where impression mode 1 maps to one-pixel and any other mode to begin-to-render.
      switch (serverAdConfig.mediaType.getCode()) {
        case 1:
          creativeType = OmidCreativeType.VIDEO;
          impressionType = OmidImpressionType.DEFINED_BY_JAVASCRIPT;
          break;
        default:
          creativeType = OmidCreativeType.HTML_DISPLAY;
          switch (serverAdConfig.impressionMode) {
            case 1:
              impressionType = OmidImpressionType.ONE_PIXEL;
              break;
            default:
              impressionType = OmidImpressionType.BEGIN_TO_RENDER;
              break;
          }
          break;
      }
      session = runtime.omid
          .createSessionWithTypes(sessionDataString, view.getWebView(), "", "javascript", contentType, impressionType, creativeType, serverAdConfig.omidExtras);
    } else {
      session = runtime.omid
          .createSession(sessionDataString, view.getWebView(), "", "javascript", contentType);
    }
    omidSession = session;
    // The view is registered and given the session before tracking starts; a null session returns
    // without setting sessionStarted.
    if (omidSession != null) {
      runtime.omid
          .registerView(omidSession, (View) adView);
      adView.setOmidSession(omidSession);
      runtime.omid
          .startTracking(omidSession);
    } else {
      return;
    }

    sessionStarted = true;

    // The loaded event follows only a successful start and depends on its own flag.
    if (config.flagValues.get(AdFlags.OMID_SDK_LOADED_EVENT).booleanValue()) {
      adView.sendEvent("onSdkLoaded", new EventParams<>());
    }
  }
}
