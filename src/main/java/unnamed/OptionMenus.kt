package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.PopupMenu
import android.widget.Toast
import com.lorvirix.R

/** One entry of a sentence fragment's options menu: its label and what it does when picked. */
interface OptionHandler {
    fun label(context: Context): CharSequence

    fun onSelected(fragment: BaseFragment, context: Context)
}

/** The fixed entries of the options menu: 9 copies the sentence, 10 shares it. */
class OptionAction(@JvmField val kind: Int) : OptionHandler {
    override fun label(context: Context): CharSequence = when (kind) {
        9 -> context.getString(android.R.string.copy)
        else -> context.getString(R.string.abc_shareactionprovider_share_with)
    }

    override fun onSelected(fragment: BaseFragment, context: Context) {
        val sentence = (fragment as SentenceFragment).sentenceContext?.sentence ?: return
        when (kind) {
            9 -> {
                val clipboard = context.getSystemService(ClipboardManager::class.java)
                clipboard.setPrimaryClip(ClipData.newPlainText("sentence", sentence))
                Toast.makeText(context, R.string.toast_copied, Toast.LENGTH_SHORT).show()
            }
            else -> {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, sentence)
                fragment.startActivity(Intent.createChooser(send, null))
            }
        }
    }
}

/** The options menu of a sentence fragment, anchored to its view; entries given as null are left out. */
object OptionMenus {
    @JvmStatic
    fun show(fragment: BaseFragment, context: Context, vararg options: OptionHandler?) {
        val anchor = fragment.view ?: return
        val present = options.filterNotNull()
        val menu = PopupMenu(fragment.requireContext(), anchor)
        present.forEachIndexed { i, option -> menu.menu.add(0, i, i, option.label(context)) }
        menu.setOnMenuItemClickListener { item ->
            present[item.itemId].onSelected(fragment, context)
            true
        }
        menu.show()
    }
}
