package adapters

/** The older returns InPost screen's city hints: the returns step's adapter. */
typealias CityAdapter = ReturnsInpostAdapter
