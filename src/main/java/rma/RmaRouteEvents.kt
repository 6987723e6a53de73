package rma

/** Events of `app/returns2/RouteInvokerFunction` (an R8 holder of many screens' clicks; declared nowhere, written from it). */
object RmaBackClick
object RmaCloseClick
object RmaNextClick
