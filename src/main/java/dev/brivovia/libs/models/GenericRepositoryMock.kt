/*
 * In-memory repository keyed by ID with lookup, filtering, saving, deletion and page slicing. All
 * operations share one mutable map seeded from initialRepo at construction, and getPaginatedList
 * builds on getList.
 */
package dev.brivovia.libs.models

import dev.brivovia.libs.errors.ObjectNotFoundException

class GenericRepositoryMock<ID, T : Any>(
    val name: String,
    initialRepo: Map<ID, T> = mapOf()
) {
    val repo: MutableMap<ID, T> = mutableMapOf()

    /**
     * Live view of the map's values, so later saves and deletes show through it.
     */
    val values: MutableCollection<T> = repo.values

    init {
        repo.putAll(initialRepo)
    }

    /**
     * Throws ObjectNotFoundException for an absent id instead of returning null.
     */
    fun getById(id: ID): T =
        repo[id] ?: throw ObjectNotFoundException("<42e68bb4> Repo $name: object not found by $id")

    fun getList(filter: (T) -> Boolean): List<T> =
        repo.values.filter(filter)

    /**
     * Overwrites any existing entry for the same id.
     */
    fun save(id: ID, value: T): T {
        repo[id] = value
        return value
    }

    fun getPaginatedList(
        pagination: Pagination? = null,
        filter: (T) -> Boolean
    ): PaginatedResult<T> {
        val list = getList(filter)

        return when (pagination) {
            null -> {
                // Without pagination the whole filtered list is one page: limit equals total and
                // page is 0.
                PaginatedResult(
                    list = list.toList(),
                    total = list.count(),
                    limit = list.count(),
                    page = 0
                )
            }
            else -> {
                // Pages are zero-based: page 2 with limit 10 skips 20 items, so 25 matches yield
                // items 21 to 25.
                val skipItems = pagination.page * pagination.limit
                PaginatedResult(
                    list = when {
                        list.count() <= skipItems ->
                            listOf()
                        else ->
                            list.drop(skipItems).take(pagination.limit).toList()
                    },
                    total = list.count(),
                    limit = pagination.limit,
                    page = pagination.page
                )
            }
        }

    }

    fun delete(id: ID) {
        repo.remove(id)
    }
}

/**
 * initialRepoProvider is invoked right away, when the delegate is built, not on first property
 * access.
 */
fun <ID, T : Any> repo(
    name: String? = null,
    initialRepoProvider: (() -> Map<ID, T>)? = null
): GenericRepositoryMockDelegate<ID, T> = GenericRepositoryMockDelegate(
    initialRepo = initialRepoProvider?.let { it() },
    name = name
)
