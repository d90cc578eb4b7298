// Stand-in for the Android toolchain's desugaring runtime (j$, desugar_jdk_libs, not served on Maven Central):
// the platform already has these APIs, so each call goes to java.*.
package j$.util;

public final class Objects {
    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }

    public static <T> T requireNonNull(T value, String message) {
        return java.util.Objects.requireNonNull(value, message);
    }
}
