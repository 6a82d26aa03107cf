/*
 * Picks the DataSource by pool size: above 1 it builds a pooled HikariDataSource for any driver
 * class, otherwise an unpooled PGSimpleDataSource, allowed only for the PostgreSQL driver.
 */
package dev.brivovia.libs.db

import com.zaxxer.hikari.HikariConfig
import com.zaxxer.hikari.HikariDataSource
import dev.brivovia.libs.errors.InvalidParameterException
import org.postgresql.ds.PGSimpleDataSource
import javax.sql.DataSource

object PostgresDataSourceProvider : DataSourceProvider {
    override fun getDataSource(configuration: DbConfiguration): DataSource {
        // A size of 1, zero or a negative size takes the unpooled path; dbMaxPoolSize 10 gives a
        // Hikari pool of at most 10.
        return if (configuration.dbMaxPoolSize > 1) {
            HikariDataSource(HikariConfig()
                .also {
                    it.jdbcUrl = configuration.dbUrl
                    it.driverClassName = configuration.dbDriver
                    it.username = configuration.dbUsername
                    it.password = configuration.dbPassword
                    it.maximumPoolSize = configuration.dbMaxPoolSize
                })
        } else {
            // The simple data source is PostgreSQL-specific and never sets a driver, so any other
            // dbDriver is rejected with InvalidParameterException.
            if (configuration.dbDriver == "org.postgresql.Driver") {
                PGSimpleDataSource().also {
                    it.setUrl(configuration.dbUrl)
                    it.user = configuration.dbUsername
                    it.password = configuration.dbPassword
                }
            } else {
                throw InvalidParameterException("<c60d1fbb> Incompatible dbDriver parameter '${configuration.dbDriver}. Allowed only 'org.postgresql.Driver'")
            }
        }
    }
}
