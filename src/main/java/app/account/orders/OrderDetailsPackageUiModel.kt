/*
 * One package of an order, placed as currentPackage of totalPackages, with tracking data, status,
 * its products and whether to show that count.
 */
package app.account.orders

data class OrderDetailsPackageUiModel(val currentPackage: Int, val totalPackages: Int, val trackingNumber: String?,
                                      val isTrackingUrlAvailable: Boolean, val products: List<order.navigation.OrderProductUiModel>, val status: String?,
                                      val showPackageCount: Boolean)
