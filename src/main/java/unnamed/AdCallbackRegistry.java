package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * The registry with callback objects for ad loading.
 */
public final class AdCallbackRegistry {

  // Interface registries.
  public final SimpleArrayMap<String, AdLoaderListener> adLoaderListeners = new SimpleArrayMap<>();
  public final SimpleArrayMap<String, RewardListener> rewardListeners = new SimpleArrayMap<>();

  // Ad callbacks.
  public AdListenerCallback adListener;
  public InterstitialListenerCallback interstitialListener;
  public VideoListenerCallback videoListener;
  public NativeListenerCallback nativeListener;
  public RewardedListenerCallback rewardedListener;
}
