/*
 * Persists the app's login email and three lists (users, customers, meter bill histories) in one
 * preferences DataStore, with each list held as a single JSON string under its own key. Readers
 * take the current snapshot with first() and decode it with Gson. Writers encode the whole list
 * and replace the stored string. Lookups and updates go through the list getters, so every change
 * reads the full list, edits it in memory and writes all of it back.
 */
package com.melvanex.waterbill.services

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.createDataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvanex.waterbill.models.CustomerModel
import com.melvanex.waterbill.models.MeterBill
import com.melvanex.waterbill.models.UserModel
import kotlinx.coroutines.flow.first

class DataStoreService(private val context: Context) {
    /**
     * Every key below lives in this one store, opened under PREFERENCE_NAME.
     */
    private val dataStore: DataStore<Preferences> = context.createDataStore(
            name = PREFERENCE_NAME
    )

    suspend fun getLoginUser():String?{
        val key = stringPreferencesKey(LOGIN_USER)
        // Null until setLoginUser has stored a value.
        return dataStore.data.first()[key]
    }

    suspend fun setLoginUser(email:String){
        val key = stringPreferencesKey(LOGIN_USER)
        dataStore.edit {
            it[key] = email
        }
    }

    suspend fun getUsers():List<UserModel>?{
        val key = stringPreferencesKey(USERS)
        val payload = dataStore.data.first()[key]

        // A missing key or an empty string yields null, while a stored empty list "[]" decodes to
        // an empty, non-null list.
        if(payload.isNullOrEmpty()) return null

        val type = object : TypeToken<List<UserModel>>() {}.type
        return Gson().fromJson<List<UserModel>>(payload, type)
    }

    suspend fun getUser(email: String):UserModel?{
        val users = getUsers()
        // Compares username against the given email and returns the first match, or null when
        // nothing matches or no users are stored.
        return users?.find { it.username == email }
    }

    suspend fun setUsers(users:List<UserModel>){
        val key = stringPreferencesKey(USERS)
        val payload = Gson().toJson(users)

        // Gson always yields text here, e.g. "[]" for an empty list, so an empty list is still
        // written and replaces the stored users.
        if(payload.isNotEmpty()){
            dataStore.edit {
                it[key] = payload
            }
        }

    }

    suspend fun updateUser(password: String, position:Int){
        val users = getUsers()

        // position indexes the list in the stored order that getUsers returns.
        users!![position].password = password

        setUsers(users)


    }

    suspend fun getCustomers():List<CustomerModel>?{
        val key = stringPreferencesKey(CUSTOMERS)
        val payload = dataStore.data.first()[key]

        if(payload.isNullOrEmpty()) return null

        val type = object : TypeToken<List<CustomerModel>>() {}.type
        return Gson().fromJson<List<CustomerModel>>(payload, type)
    }

    suspend fun getCustomer(meterNumber: Long):CustomerModel?{
        val customers = getCustomers()
        // First customer with that meter number, or null.
        return customers?.find { it.meterNumber == meterNumber }
    }

    suspend fun setCustomers(customers:List<CustomerModel>){
        val key = stringPreferencesKey(CUSTOMERS)
        val payload = Gson().toJson(customers)

        if(payload.isNotEmpty()){
            dataStore.edit {
                it[key] = payload
            }
        }

    }

    suspend fun getHistories():List<MeterBill>?{
        val key = stringPreferencesKey(HISTORY)
        val payload = dataStore.data.first()[key]

        if(payload.isNullOrEmpty()) return null

        val type = object : TypeToken<List<MeterBill>>() {}.type
        return Gson().fromJson<List<MeterBill>>(payload, type)
    }

    suspend fun getHistory(meterNumber: Long):MeterBill?{
        val histories = getHistories()
        // First bill with that meter number, or null.
        return histories?.find { it.meterNumber == meterNumber }
    }

    suspend fun setHistory(history:MeterBill){
        val key = stringPreferencesKey(HISTORY)
        val histories = getHistories()

        val list = arrayListOf<MeterBill>()
        // -1 means either no stored list or no entry with this meter number.
        val index = histories?.indexOfFirst { it.meterNumber == history.meterNumber }?: -1

        // Update in place: the existing entry keeps its position and any fields not copied below,
        // and no second entry is added for the same meter number.
        if(histories != null && index >= 0){
            histories[index].image = history.image
            histories[index].pastBill = history.pastBill
            histories[index].presentBill = history.presentBill
            histories[index].rate = history.rate
            histories[index].subscriptionDate = history.subscriptionDate
            list.addAll(histories)

        }else{
            // Otherwise append: stored bills for meters 1 and 2 plus a new bill for meter 3 give a
            // three-item list with meter 3 last, and with nothing stored the list holds only the
            // new bill.
            histories?.apply { list.addAll(this) }
            list.add(history)
        }

        val payload = Gson().toJson(list)

        if(payload.isNotEmpty()){
            dataStore.edit {
                it[key] = payload
            }
        }

        Log.e("Histories", list.toString())
    }



    companion object {
        /**
         * The DataStore's file name; the other constants are the preference keys, one per stored
         * value.
         */
        const val PREFERENCE_NAME = "WaterBillApp"
        const val HISTORY = "history"
        const val CUSTOMERS = "customers"
        const val LOGIN_USER = "login_user"
        const val USERS = "users"
    }

}
