/*
 * View model that exposes repository state as uiState and saves icon gesture choices. uiState
 * starts from initialState() and is then fed by the repository's observe stream, which is keyed by
 * a copy of DUE_DISTRIBUTION_SYNTHESIS_PARAMS.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

import android.app.Application;

import java.util.Arrays;

public final class RepositoryViewModel extends m4 implements GestureViewModel {
    public final AnkiDeckApi repository;
    public final StateFlow uiState;

    public RepositoryViewModel(Application application) {
        super(application);
        application.getClass();

        this.repository = new AnkiDeckApi(application);
        String[] DUE_DISTRIBUTION_SYNTHESIS_PARAMS = AnkiDeckApi.DUE_DISTRIBUTION_SYNTHESIS_PARAMS;
        this.uiState = vj5.g(vj5.c(new TaggedMultiHolder(8, this.repository.observe(Arrays.copyOf(DUE_DISTRIBUTION_SYNTHESIS_PARAMS, DUE_DISTRIBUTION_SYNTHESIS_PARAMS.length)), this)), mu4.a(this), this.repository.initialState());
    }

    @Override
    public final void setDragAction(DragActionValues action) {
        // Each setter stores the enum constant's name under its own key, so renaming a constant
        // changes the stored string.
        this.repository.preferences.edit().putString("icon_drag_action", action.name()).apply();
    }

    @Override
    public final void setHoldAction(HoldActionValues action) {
        this.repository.preferences.edit().putString("icon_hold_action", action.name()).apply();
    }

    @Override
    public final void setTapAction(TapActionValues action) {
        this.repository.preferences.edit().putString("icon_tap_action", action.name()).apply();
    }
}
