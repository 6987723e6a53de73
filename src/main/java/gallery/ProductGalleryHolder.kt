package gallery

/** Holds the product gallery's config; its [Config.type] picks which kind of product the scanner's find opens. */
object ProductGalleryHolder {
    @JvmField
    var config: Config = Config(0)

    class Config(val type: Int)
}
