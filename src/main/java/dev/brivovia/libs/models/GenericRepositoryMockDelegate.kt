/*
 * Property delegate that creates a GenericRepositoryMock on first read and returns that same
 * instance afterwards.
 */
package dev.brivovia.libs.models

import kotlin.reflect.KProperty

class GenericRepositoryMockDelegate<ID, T : Any>(
    val initialRepo: Map<ID, T>?,
    val name: String?,
) {
    private var repo: GenericRepositoryMock<ID, T>? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): GenericRepositoryMock<ID, T> {
        val repo: GenericRepositoryMock<ID, T>? = this.repo
        if (repo != null) return repo
        // The repository is named after the delegated property unless a name was supplied.
        return GenericRepositoryMock(
            name = name ?: property.name,
            initialRepo = initialRepo ?: mapOf()
        ).also { this.repo = it }
    }
}
