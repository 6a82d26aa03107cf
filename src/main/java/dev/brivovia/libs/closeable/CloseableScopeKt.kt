@file:JvmName("CloseableScopeKt")

package dev.brivovia.libs.closeable

inline fun <T : AutoCloseable> T.onClose(scope: CloseableScopeRegistrar, name: String? = null): T {
    scope.onClose(name) { this.close() }
    return this
}

/**
 * Cleanup runs even if block throws, and closeAll catches callback failures, so block's own
 * exception propagates.
 */
inline fun <T> scoped(block: CloseableScopeRegistrar.() -> T): T {
    val scope = CloseableScope()
    try {
        return block(scope)
    } finally {
        scope.closeAll()
    }
}
