package state

/** A value with an optional label (app.util.createLabeledValue builds it from its defaults mask). */
class LabeledValue(val label: String?, val value: Int)
