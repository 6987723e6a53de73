package productnavigation

/** Which product screen the app opens (declared nowhere; written from the colour chooser): 6 is the options screen, any other the details screen, which this build has. */
object ProductConfig {
    var productScreenType: Int = 0
}
