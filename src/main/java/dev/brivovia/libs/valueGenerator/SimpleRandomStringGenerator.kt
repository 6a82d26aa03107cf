/*
 * Builds random strings by drawing characters independently from a pool.
 */
package dev.brivovia.libs.valueGenerator

import kotlin.random.Random

class SimpleRandomStringGenerator(
    private val length: Int = 10,
    private val charPool: List<Char> = (('1'..'9') + ('A'..'Z') + ('a'..'z')).toList()
) : ValueGenerator<String> {
    override fun generate(): String {
        // Each of the length draws picks a uniform pool index; length 0 gives an empty string,
        // while an empty pool with positive length throws.
        return (1..length).map { Random.nextInt(0, charPool.size).let { charPool[it] } }.joinToString("")
    }
}
