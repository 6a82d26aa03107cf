/*
 * Tests the string generators and the helpers available on any ValueGenerator: generate with a
 * condition, generate a count, both together, and sequence. Counter yields 0, 1, 2 and so on, so
 * each expected result shows which values a helper draws and which it keeps.
 */
package dev.brivovia.libs.valueGenerator

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class ValueGeneratorTest {
    private class Counter : ValueGenerator<Int> {
        private var next = 0
        override fun generate(): Int = next++
    }

    @Test
    fun `simple random strings have the length and draw from the pool`() {
        val value = SimpleRandomStringGenerator(length = 50, charPool = listOf('x', 'y')).generate()
        assertEquals(50, value.length)
        assertTrue(value.all { it == 'x' || it == 'y' })
        val default = SimpleRandomStringGenerator().generate(200).joinToString("")
        // 200 strings joined give 2000 characters, so the default length is 10.
        assertEquals(2000, default.length)
        assertTrue(default.all { it in '1'..'9' || it in 'A'..'Z' || it in 'a'..'z' })
    }

    @Test
    fun `uuid strings have 32 characters without dashes and 36 with them`() {
        val plain = UUIDStringGenerator().generate()
        assertTrue(Regex("[0-9a-f]{32}").matches(plain))
        val dashed = UUIDStringGenerator(removeDash = false).generate()
        assertTrue(Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}").matches(dashed))
        assertNotEquals(plain, UUIDStringGenerator().generate())
    }

    @Test
    fun `generate by condition, by number and from the sequence`() {
        assertEquals(5, Counter().generate { it > 4 })
        assertEquals(listOf(0, 1, 2), Counter().generate(3))
        // The count applies to kept values and not to draws: three even values take five draws, 0
        // through 4.
        assertEquals(listOf(0, 2, 4), Counter().generate({ it % 2 == 0 }, 3))
        assertEquals(listOf(0, 1), Counter().sequence.take(2).toList())
    }
}
