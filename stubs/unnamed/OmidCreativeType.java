// Stand-in for the ad SDK's open-measurement creative type.
package unnamed;

public enum OmidCreativeType { VIDEO, HTML_DISPLAY }
