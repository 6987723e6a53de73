package app.ui5

import conversion.VisibilityConverter
import descriptors.DescriptorVisibility
import descriptors.VisibilityMappings
import visibility.NormalizedVisibility

// Uses the mapped descriptor visibility and converts the visibility when there is none.
val NormalizedVisibility.descriptorVisibility: DescriptorVisibility
    get() = VisibilityMappings.mapping[this] as DescriptorVisibility? ?: VisibilityConverter.convert(this)
