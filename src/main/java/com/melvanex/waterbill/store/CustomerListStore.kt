package com.melvanex.waterbill.store

import com.melvanex.waterbill.models.CustomerModel

/**
 * Fixed in-memory customer data, built once when the object is first accessed and shared by every
 * caller.
 */
object CustomerListStore {
    val customerList = listOf(
        CustomerModel(
            accountId = "account1@mail.example",
            customerName = "Customer 01",
            customerId = 34256326534L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account1@mail.example",
            customerName = "Customer 02",
            customerId = 34256784234L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account1@mail.example",
            customerName = "Customer 03",
            customerId = 34896786534,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account1@mail.example",
            customerName = "Customer 04",
            customerId = 34256784434L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account1@mail.example",
            customerName = "Customer 05",
            customerId = 34299786534L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account2@mail.example",
            customerName = "Customer 06",
            customerId = 34285786534L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account2@mail.example",
            customerName = "Customer 07",
            customerId = 34285786594L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account2@mail.example",
            customerName = "Customer 08",
            customerId = 3428780534L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account2@mail.example",
            customerName = "Customer 09",
            customerId = 34295780534L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account2@mail.example",
            customerName = "Customer 10",
            customerId = 34280786634L,
            lat = -6.913002,
            lng = 37.5697224,
        ),

        CustomerModel(
            accountId = "account3@mail.example",
            customerName = "Customer 11",
            customerId = 34280786934L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account3@mail.example",
            customerName = "Customer 12",
            customerId = 34287786934L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account3@mail.example",
            customerName = "Customer 13",
            customerId = 34285786994L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account3@mail.example",
            customerName = "Customer 14",
            customerId = 34985786994L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account3@mail.example",
            customerName = "Customer 15",
            customerId = 34285986994L,
            lat = -6.913002,
            lng = 37.5697224,
        ),

        CustomerModel(
            accountId = "account4@mail.example",
            customerName = "Customer 16",
            customerId = 34085906994L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account4@mail.example",
            customerName = "Customer 17",
            customerId = 34085986994L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account4@mail.example",
            customerName = "Customer 18",
            customerId = 34085926994L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account4@mail.example",
            customerName = "Customer 19",
            customerId = 34085906094L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
        CustomerModel(
            accountId = "account4@mail.example",
            customerName = "Customer 20",
            customerId = 34085906994L,
            lat = -6.913002,
            lng = 37.5697224,
        ),
    )
}
