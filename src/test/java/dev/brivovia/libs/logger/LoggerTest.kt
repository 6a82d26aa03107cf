/*
 * Checks the logger factories and level filtering. Loggers made from a tag, a KClass or an object
 * are unwrapped to Slf4jLoggerWrapper so their names can be read. The output tests swap System.err
 * for a buffer, so they depend on the SLF4J backend writing there and on debug and trace being
 * disabled. NaiveLogger is tested by overriding log and changing the global logLevel, which is
 * shared state.
 */
package dev.brivovia.libs.logger

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class LoggerTest {
    /**
     * The cast throws ClassCastException for any other Logger implementation, so these tests hold
     * only while logger returns the wrapper.
     */
    private fun Logger.name(): String = (this as Slf4jLoggerWrapper).logger.name

    private fun captureStdErr(block: () -> Unit): String {
        val original = System.err
        val buffer = ByteArrayOutputStream()
        // Autoflush is on, so output reaches the buffer before the stream is restored; the finally
        // block restores System.err even if block throws.
        System.setErr(PrintStream(buffer, true))
        try {
            block()
        } finally {
            System.setErr(original)
        }
        return buffer.toString()
    }

    @Test
    fun `loggers are named after the tag, the class or the object`() {
        class Local

        assertEquals("tag", logger("tag").name())
        assertEquals("dev.brivovia.libs.logger.LoggerTest", LoggerTest::class.logger().name())
        assertEquals("dev.brivovia.libs.logger.LoggerTest", this.logger().name())
        // A local class has no qualified name, so the expected name is the simple name.
        assertEquals("Local", Local::class.logger().name())
        assertEquals("Local", Local().logger().name())
    }

    @Test
    fun `message lambda runs only for an enabled level`() {
        val logger = logger("levels")
        var built = false
        val output = captureStdErr {
            logger.debug { "hidden".also { built = true } }
            logger.trace { "hidden".also { built = true } }
        }
        assertFalse(built)
        assertEquals("", output)
        assertContains(captureStdErr { logger.info { "shown".also { built = true } } }, "shown")
        assertTrue(built)
    }

    @Test
    fun `error hands the throwable on`() {
        val output = captureStdErr { logger("errors").error(IllegalStateException("cause text")) { "failed" } }
        assertContains(output, "failed")
        assertContains(output, "java.lang.IllegalStateException: cause text")
    }

    @Test
    fun `naive logger passes calls at or above the global level to log`() {
        val logged = mutableListOf<Triple<LogLevel, String, Throwable?>>()
        val naive = object : NaiveLogger() {
            override fun log(level: LogLevel, msg: String, throwable: Throwable?) {
                logged += Triple(level, msg, throwable)
            }
        }
        val cause = IllegalStateException("cause")
        try {
            logLevel = LogLevel.INFO
            naive.trace { "t" }
            naive.debug { "d" }
            naive.info { "i" }
            naive.warn { "w" }
            naive.error(cause) { "e" }
            assertEquals<List<Triple<LogLevel, String, Throwable?>>>(
                listOf(Triple(LogLevel.INFO, "i", null), Triple(LogLevel.WARN, "w", null), Triple(LogLevel.ERROR, "e", cause)),
                logged
            )
            logLevel = LogLevel.TRACE
            naive.trace { "t" }
            assertEquals(Triple(LogLevel.TRACE, "t", null), logged.last())
        } finally {
            // Puts the global level back to INFO even when an assertion fails, because the level
            // is shared with the other tests.
            logLevel = LogLevel.INFO
        }
    }
}
