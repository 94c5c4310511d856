// Stand-in for the ad SDK's ad builder.
package unnamed;

public interface AdBuilder {
  void setListener(AdListenerAdapter listener);

  BuiltAd<?> build();
}
