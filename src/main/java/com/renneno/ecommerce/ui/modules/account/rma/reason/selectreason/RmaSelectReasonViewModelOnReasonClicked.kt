package com.renneno.ecommerce.ui.modules.account.rma.reason.selectreason
