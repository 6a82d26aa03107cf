/*
 * Abstracts where the current instant comes from, so callers can swap clocks.
 */
package dev.brivovia.libs.time

import kotlin.time.Instant

interface TimeProvider {
    val currentTime: Instant
}
