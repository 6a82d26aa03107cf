/*
 * Produces random UUID strings, by default with dashes stripped to leave 32 hex characters.
 */
package dev.brivovia.libs.valueGenerator

import java.util.UUID

class UUIDStringGenerator(private val removeDash: Boolean = true) : ValueGenerator<String> {
    override fun generate(): String {
        val uuidString = UUID.randomUUID().toString()
        return if (removeDash) uuidString.replace("-", "") else uuidString
    }
}
