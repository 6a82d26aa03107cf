/*
 * Checks that RealTimeProvider reads the system clock, by placing its reading between two clock
 * reads, and that TimeProviderMock keeps a fixed instant until its time is reassigned.
 */
package dev.brivovia.libs.time

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class TimeTest {
    @Test
    fun `real time provider reads the system clock`() {
        val before = Clock.System.now()
        val read = RealTimeProvider.currentTime
        val after = Clock.System.now()
        assertTrue(read in before..after)
    }

    @Test
    fun `time provider mock keeps its time until reassigned`() {
        val start = Instant.parse("2024-01-02T03:04:05Z")
        val provider = TimeProviderMock(start)
        // The sleep lets real time move on, so an unchanged value shows that the mock ignores the
        // clock.
        Thread.sleep(5)
        assertEquals(start, provider.currentTime)
        provider.time = start + 1.hours
        assertEquals(Instant.parse("2024-01-02T04:04:05Z"), provider.currentTime)
    }
}
