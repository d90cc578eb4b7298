/*
 * An IOException whose message comes from the constructor argument.
 */
package me.parlor.util.type_adapter

import java.io.IOException

class ParseDateTypeAdapterError(
    override val message: String
) : IOException()
