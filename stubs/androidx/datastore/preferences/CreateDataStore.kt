// Stand-in for Context.createDataStore(name) of androidx.datastore:datastore-preferences, which only the
// 1.0.0-alpha releases had and no registry here serves; 1.0.0 is served, so this hands on to its
// PreferenceDataStoreFactory. DataStoreService calls it while its activity is being constructed.
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * The preferences DataStore kept in files/datastore/<name>.preferences_pb. The file is resolved on the
 * first use of data or updateData, not here, so the receiver may be an activity not yet attached.
 * All returned stores for one file share one process-wide DataStore: DataStore 1.0.0 throws
 * "There are multiple DataStores active for the same file" when two instances use one file.
 */
fun Context.createDataStore(name: String): DataStore<Preferences> = NamedPreferencesStore(this, name)

private val storesByPath = HashMap<String, DataStore<Preferences>>()

private class NamedPreferencesStore(
    private val context: Context,
    private val name: String
) : DataStore<Preferences> {

    private val store: DataStore<Preferences> by lazy {
        val file = File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
        synchronized(storesByPath) {
            storesByPath.getOrPut(file.absolutePath) {
                PreferenceDataStoreFactory.create(produceFile = { file })
            }
        }
    }

    override val data: Flow<Preferences> = flow { emitAll(store.data) }

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        store.updateData(transform)
}
