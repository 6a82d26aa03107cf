package dev.brivovia.libs.db

import dev.brivovia.libs.scopes.Scope

interface TransactionService {
    /**
     * A null parentTransaction creates a top-level transaction; otherwise the new one has that
     * parent.
     */
    fun createTransaction(scope: Scope, parentTransaction: Transaction? = null): Transaction
}

// Commits on success, rolls back on any failure (including a failed commit) and always closes the transaction.
inline fun <T> TransactionService.runWithTransaction(
    scope: Scope = Scope.EMPTY,
    parentTransaction: Transaction? = null,
    block: (transaction: Transaction) -> T
): T {
    // Created before try, so a failed creation skips rollback and close.
    val transaction = createTransaction(scope, parentTransaction)
    try {
        return block(transaction).also { transaction.commit(scope) }
    } catch (e: Throwable) {
        // If rollback itself throws, that exception replaces e; close still runs.
        transaction.rollback(scope)
        throw e
    } finally {
        transaction.close()
    }
}
