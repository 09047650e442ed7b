package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView view holder, as the view-info store names it. */
typealias ItemHolder = RecyclerView.ViewHolder

/** The item animator's holder info, as the view-info store names it. */
typealias ItemInfo = RecyclerView.ItemAnimator.ItemHolderInfo
