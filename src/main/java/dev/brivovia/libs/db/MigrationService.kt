/*
 * Runs migrations, with an optional configuration lambda applied to a MigrationContext.
 */
package dev.brivovia.libs.db

interface MigrationService {
    fun migrate(configureContext : (MigrationContext.() -> Unit)? = null)
}
