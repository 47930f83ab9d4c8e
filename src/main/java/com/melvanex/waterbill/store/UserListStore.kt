package com.melvanex.waterbill.store

import com.melvanex.waterbill.models.UserModel

/**
 * Fixed in-memory user data, built once on first access and shared by every caller.
 */
object UserListStore {
    /**
     * Accounts are listed in the order 1, 3, 2, 4, which differs from the grouping in
     * CustomerListStore. Match users and customers by username, not by position.
     */
    val userList = listOf(
        UserModel(
            username = "account1@mail.example",
            password = "<password>",
        ),
        UserModel(
            username = "account3@mail.example",
            password = "<password>",
        ),
        UserModel(
            username = "account2@mail.example",
            password = "<password>",
        ),
        UserModel(
            username = "account4@mail.example",
            password = "<password>",
            )
    )
}
