package com.selvarex.ps.user.ui

/**
 * The VIP check after a payment: idle, asking the backend, VIP bound, or not bound.
 */
sealed interface BindState {
    data object Normal : BindState
    data object Binding : BindState
    data object Success : BindState
    data object Fail : BindState
}
