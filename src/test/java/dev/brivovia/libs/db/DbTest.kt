/*
 * Tests PostgresDataSourceProvider against a live PostgreSQL server, reached through DB_URL,
 * DB_USERNAME and DB_PASSWORD with local defaults, and tests runWithTransaction on
 * TransactionService. A pool size above 1 must give a HikariDataSource capped at that size. A size
 * of 1 or less must give the driver's PGSimpleDataSource and reject any other driver class. The
 * transaction tests use a recording fake and compare its event log to fix the order: create, then
 * commit or rollback, then close, with a failed commit followed by rollback.
 */
package dev.brivovia.libs.db

import com.zaxxer.hikari.HikariDataSource
import dev.brivovia.libs.errors.InvalidParameterException
import dev.brivovia.libs.scopes.Scope
import org.postgresql.ds.PGSimpleDataSource
import javax.sql.DataSource
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs

class DbTest {
    /**
     * Only the pool size and the driver vary; every test except the driver check keeps the
     * PostgreSQL driver.
     */
    private fun configuration(poolSize: Int, driver: String = "org.postgresql.Driver") = DbConfiguration(
        dbUrl = System.getenv("DB_URL") ?: "jdbc:postgresql://localhost:5432/test",
        dbDriver = driver,
        dbUsername = System.getenv("DB_USERNAME") ?: "postgres",
        dbPassword = System.getenv("DB_PASSWORD") ?: "postgres",
        dbMaxPoolSize = poolSize
    )

    /**
     * Opens one connection, runs select 1 and reads the first column, so each call proves the
     * source really connects; use closes every JDBC object.
     */
    private fun DataSource.selectOne(): Int = connection.use { connection ->
        connection.createStatement().use { statement ->
            statement.executeQuery("select 1").use { it.next(); it.getInt(1) }
        }
    }

    @Test
    fun `pool size above 1 gives a Hikari pool capped at that size`() {
        val source = PostgresDataSourceProvider.getDataSource(configuration(3))
        assertIs<HikariDataSource>(source).use {
            assertEquals(3, it.maximumPoolSize)
            assertEquals(1, it.selectOne())
        }
    }

    @Test
    fun `pool size of 1 or less gives the driver's own data source`() {
        // Both 1 and 0 must take the unpooled path, which checks the boundary and a non-positive
        // size.
        listOf(1, 0).forEach {
            val source = PostgresDataSourceProvider.getDataSource(configuration(it))
            assertEquals(1, assertIs<PGSimpleDataSource>(source).selectOne())
        }
    }

    @Test
    fun `unpooled branch refuses another driver`() {
        assertFailsWith<InvalidParameterException> {
            PostgresDataSourceProvider.getDataSource(configuration(1, driver = "org.h2.Driver"))
        }
    }

    /**
     * The fake's transactions append to events. failCommit makes commit throw after it has been
     * recorded, which drives the rollback path.
     */
    private class RecordingTransactionService(val failCommit: Boolean = false) : TransactionService {
        val events = mutableListOf<Any?>()
        override fun createTransaction(scope: Scope, parentTransaction: Transaction?): Transaction {
            events.add(listOf("create", scope, parentTransaction))
            return object : Transaction {
                override val parentTransaction = parentTransaction
                override val hasChildTransactions = false
                override fun commit(scope: Scope) {
                    events += "commit"
                    if (failCommit) throw IllegalStateException("commit failed")
                }

                override fun rollback(scope: Scope) {
                    events += "rollback"
                }

                override fun close() {
                    events += "close"
                }
            }
        }
    }

    @Test
    fun `runWithTransaction commits on success and closes`() {
        val service = RecordingTransactionService()
        assertEquals("done", service.runWithTransaction { "done" })
        assertEquals<List<Any?>>(listOf(listOf("create", Scope.EMPTY, null), "commit", "close"), service.events)
    }

    @Test
    fun `runWithTransaction passes scope and parent, rolls back on failure, rethrows and closes`() {
        val service = RecordingTransactionService()
        val scope = object : Scope {}
        // The parent comes from a separate service, so only the create entry of service records
        // it.
        val parent = RecordingTransactionService().createTransaction(scope)
        val error = assertFailsWith<IllegalArgumentException> {
            service.runWithTransaction(scope, parent) { throw IllegalArgumentException("block failed") }
        }
        assertEquals("block failed", error.message)
        assertEquals<List<Any?>>(listOf(listOf("create", scope, parent), "rollback", "close"), service.events)
    }

    @Test
    fun `runWithTransaction rolls back a failed commit`() {
        val service = RecordingTransactionService(failCommit = true)
        assertFailsWith<IllegalStateException> { service.runWithTransaction { } }
        // Commit has already run, yet its exception still leads to rollback before close.
        assertEquals<List<Any?>>(listOf(listOf("create", Scope.EMPTY, null), "commit", "rollback", "close"), service.events)
    }
}
