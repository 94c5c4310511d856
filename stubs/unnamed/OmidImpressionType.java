// Stand-in for the ad SDK's open-measurement impression type.
package unnamed;

public enum OmidImpressionType { DEFINED_BY_JAVASCRIPT, ONE_PIXEL, BEGIN_TO_RENDER }
