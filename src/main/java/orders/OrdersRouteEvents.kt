package orders

/** Events of `app/returns2/RouteInvokerFunction` (an R8 holder of many screens' clicks; declared nowhere, written from it). */
object OrdersBackClick
object OrdersRetryClick
