/*
 * Transaction service that also runs a block with a Context for a given Transaction.
 */
package dev.brivovia.libs.db

interface DatabaseService<Context> : TransactionService {
    fun <R> withDslContext(transaction: Transaction, block: (context: Context) -> R): R
}
