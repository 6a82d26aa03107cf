/*
 * Same contract as applyNotNull: block runs only for non-null values and the receiver is returned.
 */
package dev.brivovia.libs.models

inline fun <T, V> T.ifNotNull(value: V?, block: T.(value: V) -> Unit): T = apply {
    if (value != null) block(value)
}
