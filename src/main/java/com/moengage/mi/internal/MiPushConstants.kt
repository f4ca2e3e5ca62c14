/*
 * Holds constants shared by the Mi Push module's internal code.
 */
package com.moengage.mi.internal

/**
 * Prefixed to class log tags, e.g. "MiPush_3.0.01_TokenHandler".
 */
internal const val MODULE_TAG = "MiPush_3.0.01_"

internal const val PUSH_SOURCE_PUSH_AMP = "pushAmpPlus"
