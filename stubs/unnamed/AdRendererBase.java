// Stand-in for the ad SDK's base of ad renderers.
package unnamed;

public abstract class AdRendererBase implements AdRenderer {}
