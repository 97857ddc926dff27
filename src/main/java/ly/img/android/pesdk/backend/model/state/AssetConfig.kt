package ly.img.android.pesdk.backend.model.state

import accessors.Accessor
import android.os.Parcel
import android.os.Parcelable
import config.Config
import crop.CropAspectConfig
import kotlin.reflect.KClass
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * This is the configuration class for a lot of assets and models.
 */
open class AssetConfig @JvmOverloads internal constructor(parcel: Parcel? = null)
    : ImglySettings(parcel) {

    /**
     * Contains associative [Accessor] per list type.
     */
    private var assetMaps: HashMap<Class<out Config>, Accessor<out Config>> by ImglySettings.ValueImp(
            HashMap<Class<out Config>, Accessor<out Config>>().also {
                // Only the CropAspectConfig list is created up front, with free crop first and
                // then the fixed ratios; other config classes get a list when first requested.
                val item = Accessor(CropAspectConfig::class.java)

                item.add(CropAspectConfig.FREE_CROP)
                item.add(CropAspectConfig("imgly_crop_1_1", 1, 1, false))
                item.add(CropAspectConfig("imgly_crop_16_9", 16, 9, false))
                item.add(CropAspectConfig("imgly_crop_9_16", 9, 16, false))
                item.add(CropAspectConfig("imgly_crop_4_3", 4, 3, false))
                item.add(CropAspectConfig("imgly_crop_3_4", 3, 4, false))
                item.add(CropAspectConfig("imgly_crop_3_2", 3, 2, false))
                item.add(CropAspectConfig("imgly_crop_2_3", 2, 3, false))

                it[CropAspectConfig::class.java] = item
            },
            HashMap::class.java, RevertStrategy.NONE, true, arrayOf<String>(), null, null, null, null, null
    )

    fun storeConfigs(set: Boolean, vararg configs: Config) {
        var last: Accessor<Config>? = null
        for (config in configs) {
            val target = config.configClass
            // The accessor is looked up again only when the config class changes, so a run of
            // configs of one class costs one lookup. Configs of mixed classes still land in their
            // own lists.
            if (last == null || target != last.type) {
                last = requireConfigList(target)
            }
            // With set true each config goes through Accessor.set, otherwise through Accessor.add.
            if (set) {
                last?.set(config)
            } else {
                last?.add(config)
            }
        }
    }

    /**
     * A newly created accessor is stored in assetMaps, so every later request for the same class
     * returns that same instance.
     */
    private fun requireConfigList(target: Class<out Config>): Accessor<Config> {
        var config = assetMaps[target]
        if (config == null) {
            config = Accessor(target)
            assetMaps[target] = config
        }
        // Every entry is stored under its own config class as the key, so the value is an accessor
        // for that class.
        @Suppress("UNCHECKED_CAST")
        return config as Accessor<Config>
    }

    /**
     * Appends the given list of [Config] to an existing [Accessor],
     * or a new one will be created
     *
     * @param configs resources that should be added
     */
    fun addConfigs(vararg configs: Config) = storeConfigs(false, *configs)

    /**
     * Returns the existing [Accessor] for the given [KClass],
     * or a new one will be created
     *
     * @param type the type of resources
     * @return the existing [Accessor] for the given [KClass] or a new one
     */
    fun <T : Config> getConfigList(type: KClass<T>): Accessor<T> = getOrCreateConfigList(type.java)

    fun <T : Config> getOrCreateConfigList(type: Class<T>): Accessor<T> {
        @Suppress("UNCHECKED_CAST") val existing: Accessor<T>? = assetMaps[type] as Accessor<T>?
        if (existing != null) {
            return existing
        }
        return Accessor(type).also { assetMaps[type] = it }
    }

    /**
     * Returns an existing entry (by [id]) inside the [Accessor] for the given [KClass],
     * or `null`, if it can't be found
     *
     * @param type the type of resources
     * @param id the id of the contained object
     * @return the existing entry (by [id]) for the given [KClass], or null if not found
     */
    fun <T : Config> findConfig(type: KClass<T>, id: String?): T? = findConfigByName(type.java, id)

    fun <T : Config> findConfigByName(type: Class<T>, id: String?): T? {
        // Unlike getOrCreateConfigList, this never creates a list; it returns null when no
        // accessor is registered for type.
        val existing: Accessor<T>? = assetMaps[type] as Accessor<T>?
        return existing?.findByName(id)
    }

    /**
     * An [AssetConfig] is never reported as empty.
     */
    override fun isEmpty(): Boolean = false


    override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int = 0

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AssetConfig> =
                object : Parcelable.Creator<AssetConfig> {
                    override fun createFromParcel(source: Parcel) = AssetConfig(source)
                    override fun newArray(size: Int): Array<AssetConfig?> = arrayOfNulls(size)
                }
    }
}
