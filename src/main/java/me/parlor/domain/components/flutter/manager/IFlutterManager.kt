/*
 * Supplies the DartExecutor that the Flutter message channels bind to.
 */
package me.parlor.domain.components.flutter.manager

import io.flutter.embedding.engine.dart.DartExecutor

interface IFlutterManager {
    val dartExecutor: DartExecutor
}
