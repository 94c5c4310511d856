// Stand-in for protobuf's ExtensionRegistryLite; these messages declare no extensions.
package unnamed;

public final class ProtoExtensionRegistry {
}
