/*
 * Lists five states a purchase flow can be in, from idle to purchased or failed.
 */
package com.zenvovo.phoneapp.data.model

enum class PurchaseFlowState {
    IDLE,
    IN_PROGRESS,
    PENDING,
    PURCHASED,
    FAILED
}
