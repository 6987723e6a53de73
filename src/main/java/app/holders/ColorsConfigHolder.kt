/*
 * Wraps a ColorsLocalDataSourceHolder in one public property and adds no behaviour.
 */
package app.holders

import app.injection2.ColorsLocalDataSourceHolder

class ColorsConfigHolder(val colorsRepository: ColorsLocalDataSourceHolder)
