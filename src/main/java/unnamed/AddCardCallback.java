/*
 * Handles a card action chosen by kind. It takes an Integer card id, which the presenter resolves
 * with findCard; each case does nothing when no card context is found, and every case returns
 * Unit.INSTANCE. Kind 0 dismisses the card. Kind 1 checks the Anki API and the deck sync, builds a
 * snapshot, closes any visible popup, refreshes sync, shows a toast and launches the add-card
 * coroutine. Any other kind hands the card to the presenter's dispatcher with an ActionRunnable3.
 */
package unnamed;

import android.os.Build;
import android.widget.Toast;

import com.lorvirix.R;

public final class AddCardCallback implements Transformer {
	public final int kind;
	public final AddCardPresenter presenter;

	public AddCardCallback(AddCardPresenter presenter, int kind) {
		this.kind = kind;
		this.presenter = presenter;
	}

	@Override
	public final Object transform(Object obj) {
		switch (this.kind) {
			case 0: {
				Integer num = (Integer) obj;
				AddCardPresenter presenter = this.presenter;
				LensActionContext ctx = presenter.findCard(num);
				if (ctx != null) {
					presenter.dismissCard(ctx);
					break;
				}
				break;
			}
			case 1: {
				Integer num2 = (Integer) obj;
				AddCardPresenter presenter = this.presenter;
				LensActionContext ctx = presenter.findCard(num2);
				if (ctx != null) {
					String str = ctx.word;
					// A card without a word is left in place, not dismissed.
					if (str != null) {
						AnkiApiContext ankiApi = new AnkiApiContext(presenter.context);
						if (!ankiApi.isAvailable() || !ankiApi.hasPermission()) {
							// Anki API unavailable or permission missing: drop the card.
							presenter.dismissCard(ctx);
							break;
						}
						AnkiDeckApi deckApi2 = new AnkiDeckApi(presenter.context);
						// No sync has completed yet: drop the card.
						if (deckApi2.getLastSyncMs() < 0) {
							presenter.dismissCard(ctx);
							break;
						}
						// The snapshot and the default language are read before the popup is
						// closed, and both are passed to the launched coroutine.
						AnkiSnapshot flatMap = presenter.buildSnapshot(str, ctx.entry, ctx);
						Category2 resolves = deckApi2.getDefaultLanguage();
						boolean popup;
						// The legacy popup provider is chosen when ApiGate.enabled is set or the
						// device runs below API 30; otherwise the modern one is used.
						if (ApiGate.enabled || Build.VERSION.SDK_INT < 30) {
							popup = true;
						} else {
							popup = false;
						}
						PopupController2 popupProvider = popup ? LegacyPopupProvider.INSTANCE : ModernPopupProvider.INSTANCE;
						OverlayPopup overlay = popupProvider.getPopup();
						if (overlay != null && overlay.isVisible()) {
							overlay.dismiss();
						}
						presenter.syncController.refresh();

						Toast.makeText(presenter.context, R.string.anki_adding_in_progress, 0).show();
						CoroutineBuilders.launch(AnkiDispatch.scope, null, null, new AddCardSuspend(presenter, flatMap, ctx, resolves, null, 25), 3);
					}
				}
				break;
			}
			default: {
				Integer num4 = (Integer) obj;
				num4.intValue();
				AddCardPresenter presenter = this.presenter;
				LensActionContext ctx = presenter.findCard(num4);
				if (ctx != null) {
					presenter.dispatcher.dispatch(ctx, new ActionRunnable3(presenter, 2));
				}
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
