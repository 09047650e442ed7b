/*
 * Handles a click on a row of the online services list, where the index given at construction
 * picks the action: 0 asks for confirmation before removing the row's service instance, and any
 * other value opens that instance's settings screen. Both paths look up the instance in
 * owner.services by the row's position and use owner.activity as the context. The settings path
 * also requires that owner.hasChanges is false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorvirix.R;
import com.lorvirix.ui.DeepLSettingsActivity;
import com.lorvirix.ui.LlmBackendSettingsActivity;

public final class ConfigRowClickListener implements View.OnClickListener {
    public final int index;
    public final ConfigRowViewHolder row;
    public final OnlineServicesSection owner;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // A position of -1 is never used as an index into owner.services; the click simply
                // does nothing.
                int position = this.row.c();
                if (position != -1) {
                    Object[] titleArgs = new Object[1];
                    ServiceInstance instance = (ServiceInstance) this.owner.services.get(position);
                    Context context = this.owner.activity;
                    OverlayAlertBuilder alert = new OverlayAlertBuilder(context);
                    // The service's display name from TranslatorFactory fills the single format
                    // argument of the removal title.
                    titleArgs[0] = TranslatorFactory.backendDisplayName(context, instance);
                    String title = context.getString(R.string.tr_service_remove_title_fmt, titleArgs);
                    title.getClass();
                    alert.title = title;

                    TranslationBackend backend = instance.backend;
                    ServiceAccountRequirement requirement;
                    // OpenAI instances read the account requirement from their preset; every other
                    // backend supplies it directly.
                    if (backend == TranslationBackend.OPENAI) {
                        requirement = instance.preset.accountRequirement;
                    } else {
                        requirement = backend.accountRequirement;
                    }

                    requirement.getClass();
                    int messageRes;
                    // Any requirement other than NONE selects the standard removal message, while
                    // NONE selects the keyless wording.
                    if (requirement != ServiceAccountRequirement.NONE) {
                        messageRes = R.string.tr_service_remove_message;
                    } else {
                        messageRes = R.string.tr_service_remove_message_keyless;
                    }

                    String message = context.getString(messageRes);
                    message.getClass();
                    alert.message = message;
                    String confirm = context.getString(R.string.tr_service_remove_confirm);
                    confirm.getClass();
                    // The button colours come from the ptDanger and ptAccentOn theme attributes,
                    // and pressing it runs an ActionTask with code 5, the owner and the chosen
                    // instance.
                    OverlayAlertBuilder.addButton(alert, confirm, ThemeUtilsKt.getThemeColor(context, R.attr.ptDanger),
                            ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentOn), null,
                            new ActionTask(5, this.owner, instance), 8);
                    OverlayAlertBuilder.addCancelButton(alert, null, null, 3);
                    alert.build();
                }
                return;
            }
            default: {
                int position = this.row.c();
                // With owner.hasChanges true the click is ignored, so no settings screen opens
                // while the list has unsaved changes.
                if (position != -1 && !this.owner.hasChanges) {
                    ServiceInstance instance = (ServiceInstance) this.owner.services.get(position);
                    Activity activity = this.owner.activity;
                    TranslationBackend backend = instance.backend;
                    String id = instance.id;

                    // ordinals 0 and 1 open the LLM settings, 2 the DeepL settings, 3 has none
                    switch (backend.ordinal()) {
                        case 0:
                        case 1: {
                            int requestCode = LlmBackendSettingsActivity.DEFAULT_REQUEST_CODE;
                            id.getClass();
                            // The settings screen receives the instance id under the extra key
                            // instance_id.
                            Intent intent = (new Intent(activity, LlmBackendSettingsActivity.class)).putExtra("instance_id", id);
                            intent.getClass();
                            activity.startActivity(intent);
                            break;
                        }
                        case 2: {
                            int requestCode = DeepLSettingsActivity.DEFAULT_REQUEST_CODE;
                            id.getClass();
                            Intent intent = (new Intent(activity, DeepLSettingsActivity.class)).putExtra("instance_id", id);
                            intent.getClass();
                            activity.startActivity(intent);
                            break;
                        }
                        case 3:
                            break;
                        // Any ordinal above 3 is passed to ThrowHelper.unexpectedCase.
                        default:
                            ThrowHelper.unexpectedCase();
                    }
                }
                return;
            }
        }
    }

    /**
     * The row's position is not read here but at click time.
     */
    public ConfigRowClickListener(ConfigRowViewHolder row, OnlineServicesSection owner, int index) {
        super();
        this.index = index;
        this.row = row;
        this.owner = owner;
    }
}
