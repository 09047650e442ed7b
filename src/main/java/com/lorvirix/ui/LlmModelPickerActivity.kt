package com.lorvirix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.lorvirix.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.ErrorThrowers
import unnamed.HostActivity
import unnamed.JsonConfig
import unnamed.LlmModelPickerAction
import unnamed.ModelCatalogSource
import unnamed.ModelConfig
import unnamed.ModelListProvider
import unnamed.NetworkErrorMapper
import unnamed.OnlineServiceStore
import unnamed.ProviderConfigs
import unnamed.ServiceErrorKey
import unnamed.ThemeUtilsKt
import unnamed.TranslationErrorMessages
import unnamed.ViewListeners

/**
 * Lists the models that the service of one instance (extra instance_id) offers at its /models
 * endpoint. A tap stores the model and closes the screen; the last row takes a typed name.
 */
class LlmModelPickerActivity : HostActivity() {

    @JvmField var config: ModelConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtilsKt.setActivityTheme(this)
        ThemeUtilsKt.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_llm_model_picker)
        ViewListeners.setOnApplyInsets(findViewById(android.R.id.content), ErrorThrowers(20))
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        val instanceId = intent.getStringExtra("instance_id")
        val instance = if (instanceId == null) null else OnlineServiceStore.findInstance(instanceId)
        if (instance == null) {
            finish()
            return
        }
        config = ProviderConfigs.resolve(this, instanceId, instance.backend, instance.provider)
        val list = findViewById<LinearLayout>(R.id.modelList)
        // The registered backend of the instance, the one the translations go through.
        val backend = JsonConfig.getBackend(instance.id)
        lifecycleScope.launch {
            val models = try {
                ((backend as? ModelCatalogSource)?.listModels() ?: (backend as? ModelListProvider)?.fetchModels()) as? List<*>
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A refused key or a failed request is told as a failed translation tells it; the typed-name row stays.
                Toast.makeText(this@LlmModelPickerActivity, TranslationErrorMessages.errorMessage(this@LlmModelPickerActivity,
                    ServiceErrorKey(instance.id, backend?.displayName().orEmpty(), NetworkErrorMapper.fromThrowable(e))), Toast.LENGTH_LONG).show()
                null
            }
            val inflater = LayoutInflater.from(this@LlmModelPickerActivity)
            for (model in models.orEmpty()) {
                val name = model as String
                addRow(inflater, list, name, name == instance.model)
                    .setOnClickListener { LlmModelPickerAction(this@LlmModelPickerActivity, name, 0).run() }
            }
            addRow(inflater, list, getString(R.string.llm_backend_model_custom_entry), false)
                .setOnClickListener { LlmModelPickerAction(this@LlmModelPickerActivity, instance.model.orEmpty(), 1).run() }
        }
    }

    private fun addRow(inflater: LayoutInflater, list: LinearLayout, title: String, selected: Boolean): View {
        if (list.childCount > 0) {
            list.addView(inflater.inflate(R.layout.settings_row_divider, list, false))
        }
        val row = inflater.inflate(R.layout.settings_row_choice, list, false)
        row.findViewById<TextView>(R.id.tvRowTitle).text = title
        row.findViewById<View>(R.id.tvRowSubtitle).visibility = View.GONE
        row.findViewById<ImageView>(R.id.ivCheck).visibility = if (selected) View.VISIBLE else View.INVISIBLE
        list.addView(row)
        return row
    }

    companion object {
        const val DEFAULT_MODE: Int = 0
        const val RESULT_CODE: Int = 0
    }
}
