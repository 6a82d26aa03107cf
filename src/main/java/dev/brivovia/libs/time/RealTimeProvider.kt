/*
 * Supplies the system clock's current instant, read afresh on each access of currentTime.
 */
package dev.brivovia.libs.time

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

object RealTimeProvider : TimeProvider {
    @OptIn(ExperimentalTime::class)
    override val currentTime: Instant get() = Clock.System.now()
}
