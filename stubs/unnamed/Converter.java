// Stand-in for the ad SDK's converter step.
package unnamed;

public interface Converter<F, T> { T convert(F input); }
