/*
 * Exposes appearance state as a StateFlow: changes to the theme_mode and accent_name keys are
 * wrapped in a TaggedHolder and collected in the view model's scope.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import android.app.Application;

public final class SettingsViewModel extends ApplicationViewModel {
    public final StateFlow flow;
    public final AnkiDeckApi settings;

    public SettingsViewModel(Application application) {
        super(application);
        this.settings = new AnkiDeckApi(application);
        // The first AppearanceUiState is read directly from settings, so the flow holds a value
        // before any key change arrives.
        this.flow = FlowUtilsKt.launchFlowIn(FlowUtilsKt.ensureSafeFlow(new TaggedHolder(11, this.settings.observeKeys("theme_mode", "accent_name"), this)), ViewModelScopes.getViewModelScope(this), new AppearanceUiState(this.settings.themeMode(), this.settings.themeAccent()));
    }
}
