package dev.brivovia.libs.db

import dev.brivovia.libs.scopes.Scope

interface TransactionService {
    /**
     * A null parentTransaction creates a top-level transaction; otherwise the new one has that
     * parent.
     */
    fun createTransaction(scope: Scope, parentTransaction: Transaction? = null): Transaction
}
