/*
 * Checks that scoped runs a block with a CloseableScope as its receiver and returns the block's
 * value. The resources registered through onClose are closed only after the block ends, in
 * registration order, and they are still closed when the block throws. Checks also that closeAll
 * keeps running later callbacks after one of them throws, without closeAll itself throwing.
 */
package dev.brivovia.libs.closeable

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class CloseableScopeTest {
    /**
     * Appends its name to the shared list when closed, so each test can read the close order.
     */
    private class Resource(val name: String, val closed: MutableList<String>) : AutoCloseable {
        override fun close() {
            closed += name
        }
    }

    @Test
    fun `scoped closes every resource after the block in registration order`() {
        val closed = mutableListOf<String>()
        val result = scoped {
            Resource("a", closed).onClose(this, "a")
            Resource("b", closed).onClose(this)
            assertEquals(emptyList(), closed)
            42
        }
        assertEquals(42, result)
        assertEquals(listOf("a", "b"), closed)
    }

    @Test
    fun `scoped closes resources when the block throws and the exception propagates`() {
        val closed = mutableListOf<String>()
        val error = assertFailsWith<IllegalStateException> {
            scoped {
                Resource("a", closed).onClose(this, "a")
                throw IllegalStateException("boom")
            }
        }
        assertEquals("boom", error.message)
        assertEquals(listOf("a"), closed)
    }

    @Test
    fun `closeAll runs the remaining callbacks after one throws`() {
        val ran = mutableListOf<String>()
        val scope = CloseableScope()
        scope.onClose("first") { ran += "first" }
        scope.onClose("failing") { throw IllegalStateException("boom") }
        scope.onClose { ran += "last" }
        scope.closeAll()
        // The failing callback neither stops "last" from running nor escapes closeAll, because an
        // exception here would fail the test.
        assertEquals(listOf("first", "last"), ran)
    }
}
