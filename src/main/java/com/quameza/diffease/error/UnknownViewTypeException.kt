package com.quameza.diffease.error

/**
 * An error in the lib
 * holders are not associated with models that exist
 */
class UnknownViewTypeException(viewType: Int) : Exception("unknown view type = $viewType")
