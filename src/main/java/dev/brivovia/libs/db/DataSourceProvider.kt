/*
 * Builds a JDBC DataSource from a DbConfiguration; PostgresDataSourceProvider implements it.
 */
package dev.brivovia.libs.db

import javax.sql.DataSource

interface DataSourceProvider {
    fun getDataSource(configuration: DbConfiguration): DataSource
}
