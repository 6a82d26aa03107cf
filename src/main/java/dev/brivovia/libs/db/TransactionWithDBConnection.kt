/*
 * Transaction carrying a typed connection and an atomic count of child transactions.
 */
package dev.brivovia.libs.db

import kotlinx.atomicfu.AtomicInt

interface TransactionWithDBConnection<T> : Transaction {
    val connection: T
    val childTransactionsCounter: AtomicInt
    override val hasChildTransactions: Boolean
}
