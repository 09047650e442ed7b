// Stands in for androidx.lifecycle.ViewModelKt (R8 name mu4): a(viewModel) = getViewModelScope.
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class mu4 {
    public static CoroutineScope a(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
