// Stand-in for the obfuscated helper support.NoOpResetter: a reset that, as its name says, changes nothing.
package support;

public final class NoOpResetter {
    private NoOpResetter() {
    }

    public static void reset() {
    }
}
