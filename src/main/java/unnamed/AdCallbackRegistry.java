package unnamed;

/**
 * The registry with callback objects for ad loading.
 */
public final class AdCallbackRegistry {

  // Interface registries.
  public final CompactMap<String, AdLoaderListener> adLoaderListeners = new CompactMap<>();
  public final CompactMap<String, RewardListener> rewardListeners = new CompactMap<>();

  // Ad callbacks.
  public AdListenerCallback adListener;
  public InterstitialListenerCallback interstitialListener;
  public VideoListenerCallback videoListener;
  public NativeListenerCallback nativeListener;
  public RewardedListenerCallback rewardedListener;
}
