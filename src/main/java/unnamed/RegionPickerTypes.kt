package unnamed

/** The adapter of the region picker's list: ServicesAdapter, whose mode 1 binds region rows. */
typealias OptionListAdapter = ServicesAdapter

/** The helper the region picker keeps for a region's menu; nothing sets one yet. */
class RegionMenuHelper
