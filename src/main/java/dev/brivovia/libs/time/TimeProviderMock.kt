/*
 * A settable clock: currentTime returns whatever instant was last assigned to time.
 */
package dev.brivovia.libs.time

import kotlin.time.Instant

class TimeProviderMock(initialTime: Instant) : TimeProvider {
    var time = initialTime
    override val currentTime: Instant get() = time
}
