// Stand-in for the Android toolchain's desugaring runtime (j$, desugar_jdk_libs, not served on Maven Central):
// the platform already has these APIs, so each call goes to java.*.
package j$.lang;

import java.util.function.Consumer;

public final class Iterable$_EL {
    private Iterable$_EL() {
    }

    public static <T> void forEach(Iterable<T> iterable, Consumer<? super T> action) {
        iterable.forEach(action);
    }
}
