/*
 * No-argument callback that reports ComplaintsDialogState.Entering to onComplaintsStateChange when
 * invoked.
 */
package com.evrimex.stablediffusion.ui

internal class TaskListOpenComplaints(
    private val onComplaintsStateChange: (ComplaintsDialogState) -> Unit
) : () -> Unit {
    override fun invoke() {
        onComplaintsStateChange(ComplaintsDialogState.Entering)
    }
}
