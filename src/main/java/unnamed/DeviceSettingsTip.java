package unnamed;

public enum DeviceSettingsTip {
    /** 自起動設定 */
    XIAOMI_AUTOSTART,
    /** 省電力設定 */
    XIAOMI_BATTERY,
    /** ロックアプリ設定 */
    XIAOMI_LOCK_RECENTS,
    /** HUAWEI 起動アプリ */
    HUAWEI_APP_LAUNCH,
    /** OPPO 自動起動 */
    OPPO_AUTO_LAUNCH,
    /** VIVO 自動起動 */
    VIVO_AUTOSTART,
    /** Samsung スリープしないアプリ */
    SAMSUNG_NEVER_SLEEPING,
    /** 一般的な省電力設定 */
    BATTERY,
    /** アクセシビリティ設定 */
    ACCESSIBILITY,
    /** クイック設定パネルにタイルを追加 */
    QUICK_TILE
}
