/*
 * Defers cleanup: scoped builds a CloseableScope, runs the block with it as registrar, and in
 * finally calls closeAll, which runs registered callbacks, including close of AutoCloseables
 * tagged via onClose, in registration order.
 */
package dev.brivovia.libs.closeable

import dev.brivovia.libs.logger.logger

class CloseableScope : CloseableScopeRegistrar {
    private val callbacks = mutableListOf<Pair<() -> Unit, String?>>()

    override fun onClose(name: String?, callback: () -> Unit) {
        callbacks.add(callback to name)
    }

    fun closeAll() {
        // Each callback gets its own try, so a throw is logged but never rethrown, and later
        // callbacks still run.
        callbacks.forEach { pair ->
            try {
                pair.first()
                logger.debug { "Callback ${pair.second ?: "for unknown resource"} executed" }
            } catch (e: Throwable) {
                logger.error(e) { "Can`t execute callback ${pair.second ?: "for unknown resource"} because of" }
            }
        }
    }

    companion object {
        private val logger = CloseableScope::class.logger()
    }
}

inline fun <T : AutoCloseable> T.onClose(scope: CloseableScopeRegistrar, name: String? = null): T {
    scope.onClose(name) { this.close() }
    return this
}

inline fun <T> scoped(block: CloseableScopeRegistrar.() -> T): T {
    val scope = CloseableScope()
    try {
        return block(scope)
    } finally {
        scope.closeAll()
    }
}
