/*
 * Static helpers that call a function only when a value is non-null, and otherwise return null, a
 * given fallback or a supplied fallback.
 */
package me.parlor.util;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

/**
 * Helper class to run procedures safely with <code>Nullable</code> objects.
 */
public final class Nullables {

    /**
     * Blocks instantiation, including reflective calls to this constructor.
     */
    private Nullables() {
        throw new IllegalStateException("This class should not be instantiated");
    }

    @Nullable
    public static <T, R> R callSafe(@Nullable T nullable, Function<T, R> function) {
        return nullable == null ? null : function.apply(nullable);
    }

    /**
     * The fallback is computed before the call, even when it is not used.
     */
    public static <T, R> R callSafe(@Nullable T nullable, Function<T, R> function, R orElse) {
        return nullable != null ? function.apply(nullable) : orElse;
    }

    public static <T, R> R callSafe(@Nullable T nullable, Function<T, R> function, Supplier<R> orElse) {
        // The supplier runs only for a null input. If it returns null, requireNonNull throws
        // NullPointerException.
        return nullable == null ? Objects.requireNonNull(orElse.get()) : function.apply(nullable);
    }

    public static <T> void runSafe(@Nullable T nullable, Consumer<T> function) {
        if (nullable != null) {
            function.accept(nullable);
        }
    }
}
