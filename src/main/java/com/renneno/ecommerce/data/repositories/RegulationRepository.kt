package com.renneno.ecommerce.data.repositories

import app.network.api.RenneNoApi

/** The shop's help content (written from its caller, the FAQ details' view model): its API. */
class RegulationRepository(val api: RenneNoApi)
