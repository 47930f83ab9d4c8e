/*
 * Supplies a fixed, in-memory set of twenty customer records, each tied to an account by its
 * userUsername, for other code to read. The list is built once and the same instance is shared by
 * every reader; since listOf gives a read-only List, callers cannot add or remove entries through
 * it. Customers are grouped five per username across four accounts, so filtering on userUsername
 * gives each account its own subset. UserListStore lists the same four usernames in a different
 * order, so customers and users must be joined on username, never on index.
 */
package com.melvanex.waterbill.store

import com.melvanex.waterbill.models.CustomerModel

/**
 * As a Kotlin object this has a single instance, created on first access, so every caller sees the
 * same customerList and no setup call is needed beforehand.
 */
object CustomerListStore {
    val customerList = listOf(
        CustomerModel(
            userUsername = "account1@mail.example",
            fullName = "Customer 01",
            meterNumber = 34256326534L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account1@mail.example",
            fullName = "Customer 02",
            meterNumber = 34256784234L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account1@mail.example",
            fullName = "Customer 03",
            meterNumber = 34896786534,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account1@mail.example",
            fullName = "Customer 04",
            meterNumber = 34256784434L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account1@mail.example",
            fullName = "Customer 05",
            meterNumber = 34299786534L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account2@mail.example",
            fullName = "Customer 06",
            meterNumber = 34285786534L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account2@mail.example",
            fullName = "Customer 07",
            meterNumber = 34285786594L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account2@mail.example",
            fullName = "Customer 08",
            meterNumber = 3428780534L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account2@mail.example",
            fullName = "Customer 09",
            meterNumber = 34295780534L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account2@mail.example",
            fullName = "Customer 10",
            meterNumber = 34280786634L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),

        CustomerModel(
            userUsername = "account3@mail.example",
            fullName = "Customer 11",
            meterNumber = 34280786934L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account3@mail.example",
            fullName = "Customer 12",
            meterNumber = 34287786934L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account3@mail.example",
            fullName = "Customer 13",
            meterNumber = 34285786994L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account3@mail.example",
            fullName = "Customer 14",
            meterNumber = 34985786994L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account3@mail.example",
            fullName = "Customer 15",
            meterNumber = 34285986994L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),

        CustomerModel(
            userUsername = "account4@mail.example",
            fullName = "Customer 16",
            meterNumber = 34085906994L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account4@mail.example",
            fullName = "Customer 17",
            meterNumber = 34085986994L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account4@mail.example",
            fullName = "Customer 18",
            meterNumber = 34085926994L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account4@mail.example",
            fullName = "Customer 19",
            meterNumber = 34085906094L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
        CustomerModel(
            userUsername = "account4@mail.example",
            fullName = "Customer 20",
            meterNumber = 34085906894L,
            latitude = -6.913002,
            longitude = 37.5697224,
        ),
    )
}
