/*
 * One page of results, with the count of all matches, the page size and the zero-based page index.
 */
package dev.brivovia.libs.models

open class PaginatedResult<T>(
    val total: Int,
    val limit: Int,
    val page: Int,
    val list: List<T>
) {
    override fun toString(): String =
        "PaginatedResult(total=$total,limit=$limit,page=$page,list=$list)"
}
