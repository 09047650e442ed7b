package unnamed

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirix.R
import com.lorvirix.ui.YomitanSettingsActivity

/**
 * The rows of the Yomitan settings' recommended card: each dictionary's name and address; a tap
 * opens the address.
 */
class RecommendedRowAdapter(
    private val activity: YomitanSettingsActivity,
    private val rows: List<RecommendedDictionary>,
) : RecyclerAdapter() {

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerViewHolder =
        YomitanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_yomitan_recommended_row, parent, false))

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder as YomitanViewHolder
        val row = rows[position]
        holder.titleView.text = row.name
        holder.subtitleView.text = row.url
        // The divider is hidden on the last row only.
        holder.dividerView.visibility = if (position < rows.size - 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(row.url)))
        }
    }
}
