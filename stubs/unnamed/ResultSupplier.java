// Stand-in for the ad SDK's result supplier.
package unnamed;

public interface ResultSupplier { Object get(); }
