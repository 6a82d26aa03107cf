package dev.brivovia.libs.logger

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class LoggerTest {
    private fun Logger.name(): String = (this as Slf4jLoggerWrapper).logger.name

    private fun captureStdErr(block: () -> Unit): String {
        val original = System.err
        val buffer = ByteArrayOutputStream()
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
}
