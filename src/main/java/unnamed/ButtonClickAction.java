package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorvirix.ui.LlmModelPickerActivity;
import com.lorvirix.ui.TranslationServicesActivity;

/**
 * The model line under an LLM service of the services list (kind 11): opens the model picker for
 * that service, which finds it by the "instance_id" extra.
 */
public final class ButtonClickAction implements View.OnClickListener {
    public final int kind;
    public final OnlineServicesSection section;
    public final ServiceInstance instance;

    public ButtonClickAction(int kind, OnlineServicesSection section, ServiceInstance instance) {
        this.kind = kind;
        this.section = section;
        this.instance = instance;
    }

    @Override
    public final void onClick(View v) {
        TranslationServicesActivity activity = this.section.activity;
        activity.startActivity(new Intent(activity, LlmModelPickerActivity.class).putExtra("instance_id", this.instance.id));
    }
}
