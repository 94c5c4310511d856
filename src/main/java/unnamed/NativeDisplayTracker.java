package unnamed;

import android.content.Context;
import android.view.View;

import javax.annotation.concurrent.GuardedBy;

public final class NativeDisplayTracker implements VisibilityChangeListener, ImpressionListener {
  public final Context context;
  public final AdWebView adView;
  public final ServerAdConfig adRequestParams;
  public final AdDimensions adConfig;

  @GuardedBy("this")
  public OmidSession omidSession;

  @GuardedBy("this")
  public boolean sessionStarted;

  public NativeDisplayTracker(Context context,
                             AdWebView adView,
                             ServerAdConfig adRequestParams,
                             AdDimensions adConfig) {
    this.context = context;
    this.adView = adView;
    this.adRequestParams = adRequestParams;
    this.adConfig = adConfig;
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
    if (adRequestParams.omidEnabled && omidSession != null && adView != null) {
      adView.sendEvent("onSdkImpression", new EventParams<>());
    }
  }

  public final synchronized void startSession() {
    if (!adRequestParams.omidEnabled) {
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

    int width = adConfig.width;
    int height = adConfig.height;

    StringBuilder sb = new StringBuilder(23);
    sb.append(width);
    sb.append(".");
    sb.append(height);
    String sessionDataString = sb.toString();
    String contentType;
    switch (adRequestParams.mediaType.getCode()) {
      case 2:
        contentType = null;
        break;
      default:
        contentType = "javascript";
        break;
    }
    AdsConfig config = AdsConfig.INSTANCE;
    FlagDefinition<Boolean> creativeTypesFlag = AdFlags.OMID_CREATIVE_TYPES;

    OmidSession session;
    if (config.flagValues.get(creativeTypesFlag).booleanValue()) {
      OmidCreativeType creativeType;
      OmidImpressionType impressionType;
      switch (adRequestParams.mediaType.getCode()) {
        case 1:
          creativeType = OmidCreativeType.VIDEO;
          impressionType = OmidImpressionType.DEFINED_BY_JAVASCRIPT;
          break;
        default:
          creativeType = OmidCreativeType.HTML_DISPLAY;
          switch (adRequestParams.impressionMode) {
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
          .createSessionWithTypes(sessionDataString, view.getWebView(), "", "javascript", contentType, impressionType, creativeType, adRequestParams.omidExtras);
    } else {
      session = runtime.omid
          .createSession(sessionDataString, view.getWebView(), "", "javascript", contentType);
    }
    omidSession = session;
    AdWebView registeredView = adView;
    if (omidSession != null) {
      runtime.omid
          .registerView(omidSession, (View) registeredView);
      adView.setOmidSession(omidSession);
      runtime.omid
          .startTracking(omidSession);
    } else {
      return;
    }

    sessionStarted = true;

    if (config.flagValues.get(AdFlags.OMID_SDK_LOADED_EVENT).booleanValue()) {
      adView.sendEvent("onSdkLoaded", new EventParams<>());
    }
  }
}
