package app.dashboard

import androidx.datastore.core.DataMigration

/**
 * Runs the data migrations in turn over the stored value: each one that wants to migrate changes
 * the value, and its clean-up is added to cleanUps, to be run once every migration has been applied.
 */
class SuspendCollectorLambda(
    private val migrations: List<Any?>,
    private val cleanUps: MutableList<suspend () -> Unit>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(start: Any?): Any? {
        var data = start
        for (item in migrations) {
            val migration = item as DataMigration<Any?>
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(data)
            }
        }
        return data
    }
}
