package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The home screen's navigation is its route: HomeRouteViewModel read under the start jobs' names. */
val HomeRouteViewModel.navigation: HomeRouteViewModel
    get() = this

/** The screen the home route shows now (a MainState; null before the first derive). */
val HomeRouteViewModel.currentScreen: StateFlow<*>
    get() = route
