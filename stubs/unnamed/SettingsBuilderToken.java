// Stand-in for the synthetic argument of protobuf-lite's generated builder constructors.
package unnamed;

final class SettingsBuilderToken {
    private SettingsBuilderToken() {
    }
}
