package com.evrimex.stablediffusion.ui

/**
 * Steps of the complaints dialog: closed, typing the reason, sending, sent.
 */
sealed interface ComplaintsDialogState {
    data object Normal : ComplaintsDialogState
    data object Entering : ComplaintsDialogState
    data object Loading : ComplaintsDialogState
    data object Success : ComplaintsDialogState
}
