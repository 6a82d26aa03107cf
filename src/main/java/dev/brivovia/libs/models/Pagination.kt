package dev.brivovia.libs.models

/**
 * Zero-based page of at most limit items.
 */
data class Pagination(
    val page: Int,
    val limit: Int
)
