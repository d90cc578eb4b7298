package com.quameza.diffease.base

/**
 * Abstraction of item data model.
 */
interface IModel {

    /**
     * Id type of view.
     * Mean what View Holder must be used.
     */
    val viewType: Int
        get() = 1
}
