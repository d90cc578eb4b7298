/*
 * Turns the "xx" placeholder into null and passes other strings through unchanged.
 */
@file:JvmName("ParlorUserKt")

package me.parlor.domain.data.entity

import android.text.TextUtils

/**
 * Null stays null, since TextUtils.equals compares content and treats null safely.
 */
internal fun String?.toEmptyIfNotCompete(): String? =
    if (TextUtils.equals(this, "xx")) null else this
