/*
 * Exposes a single Scope, the kind of value that transaction commit and rollback take.
 */
package dev.brivovia.libs.scopes

interface ScopeHolder {
    val scope: Scope
}
