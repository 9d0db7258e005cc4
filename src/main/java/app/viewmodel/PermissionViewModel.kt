package app.viewmodel

import app.livedata.SingleLiveEvent

/**
 * The base view model under the name the permission-asking screens use; its work is
 * BaseViewModel's, and its snackbar and dialog channels are BaseViewModel's shared ones.
 */
abstract class PermissionViewModel : BaseViewModel() {

    companion object {
        /**
         * These hand out BaseViewModel's shared objects, so events posted through either name
         * reach the same observers.
         */
        val snackbarEvents: SingleLiveEvent<BaseViewModel.SnackBarMessage>
            get() = BaseViewModel.snackbarEvents

        val alertDialogEvents: SingleLiveEvent<BaseViewModel.AlertDialogMessage>
            get() = BaseViewModel.alertDialogEvents

        fun getSnackBarMessages(): SingleLiveEvent<BaseViewModel.SnackBarMessage> = BaseViewModel.snackbarEvents
    }
}
