/*
 * Nestable transaction, committed or rolled back for a Scope, then closed.
 */
package dev.brivovia.libs.db

import dev.brivovia.libs.scopes.Scope

interface Transaction : AutoCloseable {
    val parentTransaction: Transaction?
    val hasChildTransactions: Boolean
    fun commit(scope: Scope)
    fun rollback(scope: Scope)
}
