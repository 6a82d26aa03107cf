/*
 * Paginated result that also carries the ordering values, which appear in its string form.
 */
package dev.brivovia.libs.models

open class OrderedPaginatedResult<T, R>(
    val ordering:  List<R>,
    total: Int,
    limit: Int,
    page: Int,
    list: List<T>
) : PaginatedResult<T>(
    total = total,
    limit = limit,
    page = page,
    list = list
) {
    override fun toString(): String =
        "OrderedPaginatedResult(ordering=$ordering,total=$total,limit=$limit,page=$page,list=$list)"
}
