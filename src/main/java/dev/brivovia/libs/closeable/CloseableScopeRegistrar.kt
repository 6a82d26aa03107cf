/*
 * Registration-only view of a close scope, for adding optionally named cleanup callbacks.
 */
package dev.brivovia.libs.closeable

interface CloseableScopeRegistrar {
    fun onClose(name: String? = null, callback: () -> Unit)
}
