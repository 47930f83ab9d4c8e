package com.melvanex.waterbill.store

import com.melvanex.waterbill.models.UserModel

/**
 * Fixed in-memory user data, built once on first access and shared by every caller.
 */
object UserListStore {
    /**
     * Accounts are listed in the order 1, 3, 2, 4, which differs from the grouping in
     * CustomerListStore. Match users and customers by accountId, not by position.
     */
    val userList = listOf(
        UserModel(
            accountId = "account1@mail.example",
            password = "<password>",
        ),
        UserModel(
            accountId = "account3@mail.example",
            password = "<password>",
        ),
        UserModel(
            accountId = "account2@mail.example",
            password = "<password>",
        ),
        UserModel(
            accountId = "account4@mail.example",
            password = "<password>",
            )
    )
}
