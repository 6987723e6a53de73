package points

/** The older returns InPost screen's lockers: the returns step's adapter. */
typealias PointAdapter = returns.CityAdapter
