/*
 * Runs block on the receiver only for a non-null value, returning the receiver.
 */
package dev.brivovia.libs.models

inline fun <T, V> T.applyNotNull(value: V?, block: T.(value: V) -> Unit): T = apply {
    if (value != null) block(value)
}
