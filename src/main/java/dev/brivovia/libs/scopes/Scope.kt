package dev.brivovia.libs.scopes

/**
 * What a transaction is committed or rolled back for; callers implement it for their own scopes.
 */
interface Scope {
    companion object {
        val EMPTY: Scope = object : Scope {}
    }
}
