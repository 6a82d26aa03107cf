/*
 * Everything is built around the one abstract generate(): sequence repeats it endlessly, and the
 * overloads filter that stream or take from it.
 */
package dev.brivovia.libs.valueGenerator

interface ValueGenerator<T> {
    fun generate(): T

    fun generate(complianceCondition: (T) -> Boolean): T {
        // Keeps generating until a match appears, so it never returns if no value can satisfy the
        // condition.
        return sequence.first(complianceCondition)
    }

    fun generate(complianceCondition: (T) -> Boolean, number: Int): List<T> {
        return sequence.filter(complianceCondition).take(number).toList()
    }

    fun generate(number: Int): List<T> {
        return sequence.take(number).toList()
    }

    val sequence: Sequence<T> get() = sequence { while (true) yield(generate()) }
}
