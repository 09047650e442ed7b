package unnamed

import kotlinx.coroutines.CoroutineScope

/** The scope of one of the app's view models, cancelled when the view model is cleared. */
val ProviderResult.viewModelScope: CoroutineScope
    get() = ViewModelScopes.getViewModelScope(this)
