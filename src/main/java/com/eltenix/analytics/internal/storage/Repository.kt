/*
 * Serves one database table through an IDatabase and keeps a list of DbModel objects in memory
 * beside it. Reads come from that list: getAll fills it from the table only while it is empty,
 * building each row into the model type chosen by the table name, and get searches only the list.
 * Writes change both the table and the list: insert, update and the delete methods each call the
 * database and also add, replace or drop the matching cached models. An empty list is what
 * triggers loading, so insert loads the table before adding; otherwise the cache would hold only
 * the new model.
 */
package com.eltenix.analytics.internal.storage

import com.eltenix.analytics.external.analytics.DTDAccrualType
import com.eltenix.analytics.external.analytics.getAccrualType
import com.eltenix.analytics.internal.domain.DbModel
import com.eltenix.analytics.internal.domain.ElteNixUuid
import com.eltenix.analytics.internal.domain.DeviceIdentifiers
import com.eltenix.analytics.internal.domain.EventObject
import com.eltenix.analytics.internal.domain.Project
import com.eltenix.analytics.internal.domain.SdkTools
import com.eltenix.analytics.internal.domain.User
import com.eltenix.analytics.internal.domain.events.payments.PaymentMark
import com.eltenix.analytics.internal.domain.events.payments.Subscription
import com.eltenix.analytics.internal.domain.events.people.PeopleCard
import com.eltenix.analytics.internal.domain.events.people.PeopleCardItem
import com.eltenix.analytics.internal.domain.events.reports.Event
import com.eltenix.analytics.internal.domain.events.reports.ReportPackage
import com.eltenix.analytics.internal.domain.events.resources.CurrencyAccrualResource
import com.eltenix.analytics.internal.domain.events.resources.LevelResource
import com.eltenix.analytics.internal.domain.events.resources.LevelType
import com.eltenix.analytics.internal.domain.events.tutorial.TutorialMarkEntry
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.storage.sqlite.Records
import com.eltenix.analytics.internal.storage.sqlite.RowLimit
import com.eltenix.analytics.internal.storage.sqlite.SelectParameter
import com.eltenix.analytics.internal.storage.sqlite.SqlValue
import com.eltenix.core.utils.json.parsePeopleCardValues
import org.json.JSONArray
import org.json.JSONObject

internal class Repository(private val tableName: String, private val database: IDatabase)
    : IRepository {

    /**
     * Every method shares this list. It is loaded lazily and, once non-empty, is treated as a full
     * mirror of the table. Any path that adds to it before loading would hide the table's other
     * rows from getAll.
     */
    private var cachedModels = arrayListOf<DbModel>()

    /**
     * Cached entries are matched to dbModels by idKey only, while the table rows are chosen
     * separately by whereValues and removerPattern. Both must describe the same rows, or the cache
     * and the table drift apart. The result is whatever database.delete returns.
     */
    override fun delete(dbModels: List<DbModel>, whereValues: MutableList<EventParam>, removerPattern: RowLimit): Int? {
        if(removerPattern == RowLimit.EXCEPT_ONE){
            // Only the cached models matching the given keys are kept
            val filteredList = cachedModels.filter {
                dbModels.any { m -> it.idKey == m.idKey }
            }
            cachedModels.clear()
            cachedModels.addAll(filteredList)
        }
        else {
            // Removes at most one cached entry per model, because find returns only the first
            // entry with that idKey; duplicates with the same key stay.
            for(model in dbModels) {
                cachedModels.find {
                    it.idKey == model.idKey
                }?.run {
                    cachedModels.remove(this)
                }
            }
        }

        return database.delete(tableName, whereValues, removerPattern)
    }

    /**
     * Clearing the cache first means the next getAll reloads from the table.
     */
    override fun deleteAll() {
        cachedModels.clear()
        database.delete(tableName, emptyList(), RowLimit.JEST_ONE)
    }

    override fun deleteByKey(whereValues: MutableList<EventParam>, removerPattern: RowLimit): Int? {
        // Loops over a copy because removing from cachedModels while iterating it directly would
        // throw ConcurrentModificationException. A model is dropped when its column list contains
        // every where value. For example, with a single where value, every cached model whose
        // toList holds an equal EventParam is removed, whatever its other columns.
        for (param in cachedModels.toList()) {
            if (param.toList().containsAll(whereValues)) {
                cachedModels.remove(param)
            }
        }
        return database.delete(tableName, whereValues, removerPattern)
    }

    /**
     * Looks only in the cache and never loads from the table, so it returns null until getAll or
     * insert has filled cachedModels.
     */
    override fun get(eventParams: EventParam): DbModel? {
        return cachedModels.firstOrNull {
            it.containsEventParam(eventParams)
        }
    }

    /**
     * Returns the cache list itself rather than a copy, so callers see later changes and can alter
     * it. Loading is triggered by an empty cache, so a table with no rows is queried again on
     * every call.
     */
    override fun getAll(selectParameter: MutableList<SelectParameter>): MutableList<DbModel> {
        if(cachedModels.size == 0){
            val records = database.select(tableName, selectParameter, emptyList())

            for (record: Records in records) {
                // The table name is looked up as a substring of each known table name
                val tmp: DbModel =
                    when{
                        "projects".contains(tableName) -> Project.init(record)
                        "users".contains(tableName) -> User.init(record)
                        "deviceIdentifiers".contains(tableName) -> DeviceIdentifiers.init(record)
                        "events".contains(tableName) -> EventObject.init(record)
                        "reports".contains(tableName) -> {
                            val packages = arrayListOf<ReportPackage>()
                            // A null packagesJson column leaves packages empty. Otherwise the text
                            // must be a JSON object holding a "packages" array; a parse failure
                            // there is not caught and ends the whole load.
                            val packagesJson = (record.get("packagesJson") as SqlValue.StringOrNull).value
                            if (packagesJson != null) {
                                val jsonArray = JSONObject(packagesJson).getJSONArray("packages")
                                for (i in 0 until jsonArray.length()) {
                                    val json = jsonArray.get(i) as JSONObject
                                    // Each package field is read in its own try, so one missing or
                                    // mistyped field is logged and replaced with a default while
                                    // the package is still kept. The defaults are "" for required
                                    // strings, null for the optional ones and 0 for
                                    // sdkCodeVersion.
                                    val language = try {
                                        json.get("language") as String
                                    } catch (e: Exception) {
                                        Logger.error("", e)
                                        ""
                                    }
                                    val appVersion = try {
                                        json.get("appVersion") as String?
                                    } catch (e: Exception) {
                                        Logger.error("", e)
                                        null
                                    }
                                    val appBuildVersion = try {
                                        json.get("appBuildVersion") as String?
                                    } catch (e: Exception) {
                                        Logger.error("", e)
                                        null
                                    }
                                    val sdkVersion = try {
                                        json.get("sdkVersion") as String
                                    } catch (e: Exception) {
                                        Logger.error("", e)
                                        ""
                                    }
                                    val sdkCodeVersion = try {
                                        json.getLong("sdkCodeVersion")
                                    } catch (e: Exception) {
                                        Logger.error("", e)
                                        0L
                                    }
                                    val engine = try {
                                        json.get("engine") as String
                                    } catch (e: Exception) {
                                        Logger.error("", e)
                                        ""
                                    }
                                    val installationSource = try {
                                        // An absent key and a JSON null both give "" without
                                        // logging, because isNull is true for either case.
                                        if (!json.isNull("installationSource")) {
                                            json.get("installationSource") as String
                                        } else {
                                            ""
                                        }
                                    } catch (e: Exception) {
                                        Logger.error("", e)
                                        ""
                                    }
                                    val bundle = try {
                                        json.get("bundle") as String?
                                    } catch (e: Exception) {
                                        Logger.error("", e)
                                        null
                                    }
                                    val events: ArrayList<String>? = try {
                                        // Each element is stored through toString, so numbers or
                                        // nested objects become their text. A missing "events" key
                                        // makes the list null rather than empty.
                                        val eventsArray = json.getJSONArray("events")
                                        val eventsList = arrayListOf<String>()
                                        for (j in 0 until eventsArray.length()) {
                                            eventsList.add(eventsArray.get(j).toString())
                                        }
                                        eventsList
                                    } catch (e: Exception) {
                                        Logger.error("", e)
                                        null
                                    }
                                    packages.add(
                                        ReportPackage(
                                            language, appVersion, appBuildVersion, sdkVersion,
                                            sdkCodeVersion, bundle, engine, installationSource, events
                                        )
                                    )
                                }
                            }
                            // These casts throw ClassCastException if a column holds a different
                            // SqlValue kind, and nothing here catches it, so one malformed row
                            // stops the load.
                            val id = (record.get("_id") as SqlValue.Long).value
                            val userId = (record.get("userId") as SqlValue.Long).value
                            val uuid = (record.get("uuid") as SqlValue.String).value
                            Event(id, userId, packagesJson, packages, uuid)
                        }
                        "currencyAccrualResources".contains(tableName) -> {
                            val id = (record.get("_id") as SqlValue.Long).value
                            val userId = (record.get("userId") as SqlValue.Long).value
                            val accrualType: DTDAccrualType =
                                getAccrualType((record.get("type") as SqlValue.Long).value)
                            val name = (record.get("name") as SqlValue.String).value
                            val amount = (record.get("amount") as SqlValue.Long).value
                            val source = (record.get("source") as SqlValue.String).value
                            val timestamp = (record.get("timestamp") as SqlValue.Long).value
                            CurrencyAccrualResource(id, userId, accrualType, name, amount, source, timestamp)
                        }
                        "levelResource".contains(tableName) -> {
                            val id = (record.get("_id") as SqlValue.Long).value
                            val userId = (record.get("userId") as SqlValue.Long).value
                            val type = (record.get("type") as SqlValue.Long).value
                            // first throws NoSuchElementException when no LevelType has the stored
                            // value, which aborts the load.
                            val levelType = LevelType.values().first { it.value == type }
                            val name = (record.get("name") as SqlValue.String).value
                            val amount = (record.get("amount") as SqlValue.Long).value
                            LevelResource(id, userId, levelType, name, amount)
                        }
                        "paymentMarks".contains(tableName) -> {
                            val id = (record.get("_id") as SqlValue.Long).value
                            val projectId = (record.get("projectId") as SqlValue.Long).value
                            val orderId = (record.get("orderId") as SqlValue.String).value
                            PaymentMark(id, projectId, orderId)
                        }
                        "tutorialMarkEntry".contains(tableName) -> {
                            val id = (record.get("_id") as SqlValue.Long).value
                            val userId = (record.get("userId") as SqlValue.Long).value
                            val step = (record.get("step") as SqlValue.Int).value
                            TutorialMarkEntry(id, userId, step)
                        }
                        "peopleCards".contains(tableName) -> {
                            val json = (record.get("json") as SqlValue.String).value
                            val changedKeysJson = (record.get("changedKeys") as SqlValue.String).value
                            val id = (record.get("_id") as SqlValue.Long).value
                            val userId = (record.get("userId") as SqlValue.Long).value
                            val values: Map<String, PeopleCardItem> = parsePeopleCardValues(json)
                            val changedKeys = arrayListOf<String>()
                            // An empty changedKeys string means no changed keys. Any other value
                            // must be a JSON array whose elements are all strings, or the cast
                            // throws.
                            if (changedKeysJson != "") {
                                val keysArray = JSONArray(changedKeysJson)
                                for (i in 0 until keysArray.length()) {
                                    changedKeys.add(keysArray.get(i) as String)
                                }
                            }
                            val updated = (record.get("updated") as SqlValue.Boolean).value
                            val cleared = (record.get("cleared") as SqlValue.Boolean).value
                            PeopleCard(id, userId, json, values, changedKeys, updated, cleared)
                        }
                        "sdkTools".contains(tableName) -> SdkTools.init(record)
                        "elteNixUuid".contains(tableName) -> ElteNixUuid.init(record)
                        "subscriptions".contains(tableName) -> {
                            val id = (record.get("_id") as SqlValue.Long).value
                            val projectId = (record.get("projectId") as SqlValue.Long).value
                            val alreadySendRestoreEvent =
                                (record.get("alreadySendRestoreEvent") as SqlValue.Boolean).value
                            Subscription(id, projectId, alreadySendRestoreEvent)
                        }
                        else -> throw UnsupportedOperationException("DbModel with tableName $tableName has no associated object")
                    }
                // Rows are appended in the order database.select returns them, so cache order
                // follows the query result.
                cachedModels.add(tmp)
            }
        }
        return cachedModels
    }

    /**
     * Fills the cache first, using the model's own column types as select parameters. Without this
     * step the new model would make the cache non-empty, and getAll would never load the existing
     * rows.
     */
    override fun insert(dbModel: DbModel) {
        if (cachedModels.size == 0){
            getAll(dbModel.getModelColumnsTypes())
        }
        // The value returned by database.insert is passed to updateKey before caching, so the
        // cached model carries it.
        dbModel.updateKey(database.insert(tableName, dbModel.toList()))
        cachedModels.add(dbModel)
    }

    /**
     * The table is updated before the cache is searched. If indexOf, which relies on DbModel
     * equality, does not find db, the row has still been changed, but -1 is returned instead of
     * the database result.
     */
    override fun update(whereValues: MutableList<EventParam>, db: DbModel): Int? {
        val result = database.update(tableName, whereValues, db.toList())
        val index = cachedModels.indexOf(db)

        return if (index == -1) {
            -1
        } else {
            // The model is refreshed from its own column list and written back at the same index,
            // so it keeps its position in the cache.
            db.updateData(db.toList())
            cachedModels[index] = db
            result
        }
    }
}
