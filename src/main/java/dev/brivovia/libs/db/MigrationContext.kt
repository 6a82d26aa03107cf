/*
 * Marker type with a mutable, globally shared, nullable instance slot.
 */
package dev.brivovia.libs.db

interface MigrationContext {
    companion object {
        var instance: MigrationContext? = null
    }
}
