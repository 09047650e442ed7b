/*
 * Deferred action on a LanguageListBuilder, run through invoke and chosen by its action code. Code
 * 0 launches a coroutine on the builder's scope and refreshes the navigator. Any other code shows
 * a delete confirmation that lists the shared Chinese languages, and its confirm step is a new
 * LanguageAction with code 0, so confirming runs the code-0 branch.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;

public final class LanguageAction implements Thunk {
	public final int action;
	
	public final LanguageListBuilder manager;

	public LanguageAction(LanguageListBuilder languageManager, int action) {
		this.action = action;
		this.manager = languageManager;
	}

	@Override
	public final Object invoke() {
		int action = this.action;
		Unit unit = UnitValue.INSTANCE;
		final LanguageListBuilder languageListBuilder = this.manager;
		switch (action) {
			case 0:
				// getClass on the application context throws if it is null, before the job is
				// started.
				Context applicationContext = languageListBuilder.context.getApplicationContext();
				applicationContext.getClass();
				SuspendHelper.check(applicationContext, "");
				CoroutineBuilders.launch(languageListBuilder.scope, null, null, new MultiTaskSuspendLambda(languageListBuilder, null, 11), 3);
				languageListBuilder.navigator.refresh();
				return unit;
			default:
				ChineseVariant.Companion.getClass();
				// The shared language names are joined one per line into the middle of the
				// confirmation message.
				languageListBuilder.showDeleteConfirmation("Delete Languages?", CommonHelpers.concatStrings("This will remove the shared Chinese definition data:\n\n", CollectionUtils.joinToString(ChineseVariant.sharedLanguages, "\n", null, null, new GeminiRequestFilter(25), 30), "\n\nYou can redownload later."), new LanguageAction(languageListBuilder, 0));
				return unit;
		}
	}
}
