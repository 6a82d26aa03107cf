/*
 * Combines optional lists, returning null when every list is null and an empty list when nothing
 * remains.
 */
package dev.brivovia.libs.models

/**
 * Null lists are ignored; e.g. [1,2,3], null, [2,3,4] yields [2,3], while any non-null empty list
 * empties the result.
 */
fun <T> intersectNullableLists(vararg lists: List<T>?): List<T>? = when {
    lists.all { it == null } -> null
    lists.all { it.isNullOrEmpty() } -> emptyList()
    else -> lists.fold(null, { accumulator: List<T>?, currList ->
        when (currList) {
            null -> accumulator
            else -> {
                when {
                    accumulator != null -> (accumulator intersect currList).toList()
                    else -> currList
                }
            }
        }
    })
}

/**
 * Concatenates non-null lists and drops duplicates, keeping first-seen order: [1,2], null, [2,3]
 * gives [1,2,3].
 */
fun <T> mergeNullableLists(vararg lists: List<T>?): List<T>? = when {
    lists.all { it == null } -> null
    lists.all { it.isNullOrEmpty() } -> emptyList()
    else -> lists.fold(emptyList(), { accumulator: List<T>, currList ->
        when (currList) {
            null -> accumulator
            else -> accumulator + currList
        }
    }).toSet().toList()
}
