/*
 * Adapts a Kotlin function on Any to a Java Predicate by delegating test to it.
 */
package me.parlor.domain.components.chat

import java.util.function.Predicate

internal class FunctionPredicate(private val f: (Any) -> Boolean) :
    Predicate<Any> {
    override fun test(o: Any): Boolean {
        return f(o)
    }
}
