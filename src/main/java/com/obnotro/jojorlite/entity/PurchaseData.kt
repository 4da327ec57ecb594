/*
 * Wraps a list of Google Play Billing Purchase objects in one immutable value.
 */
package com.obnotro.jojorlite.entity

import com.android.billingclient.api.Purchase

data class PurchaseData(val list: List<Purchase>)
