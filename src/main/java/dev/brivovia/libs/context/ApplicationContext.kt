/*
 * Application context exposing a coroutine scope and running blocks inside a Transaction, either
 * blocking or suspending, where the suspending form returns a nullable result.
 */
package dev.brivovia.libs.context

import dev.brivovia.libs.db.Transaction
import dev.brivovia.libs.scopes.ScopeHolder
import kotlinx.coroutines.CoroutineScope

interface ApplicationContext<TransactionType> : ScopeHolder, AutoCloseable {
    val coroutineScope : CoroutineScope
    fun <T> withTransaction(block: suspend Transaction.() -> T): T
    suspend fun <T> withTransactionSuspend(block: suspend Transaction.() -> T): T?
}
