/*
 * Two availability dialog view types: ITEM_HEADER has ordinal 0, ITEM_AVAILABILITY ordinal 1.
 */
package com.renneno.ecommerce.ui.modules.product.availabilitydialog;

public enum AvailabilityBottomSheetDialogAdapter$ViewType {
		ITEM_HEADER,
		ITEM_AVAILABILITY
	}
