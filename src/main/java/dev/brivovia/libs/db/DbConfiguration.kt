/*
 * Connection settings; a pool size over 1 (default 10) selects Hikari pooling.
 */
package dev.brivovia.libs.db

data class DbConfiguration(
    val dbUrl : String,
    val dbDriver : String,
    val dbUsername: String,
    val dbPassword: String,
    val dbMaxPoolSize: Int = 10
)
