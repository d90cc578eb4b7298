// Stand-in for the Android toolchain's desugaring runtime (j$, desugar_jdk_libs, not served on Maven Central):
// the platform already has these APIs, so each call goes to java.*.
package j$.util;

import java.time.Instant;
import java.util.Date;

public final class DesugarDate {
    private DesugarDate() {
    }

    public static Instant toInstant(Date date) {
        return date.toInstant();
    }
}
