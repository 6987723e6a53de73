/*
 * Builds a ConfigurationBuilder from the container's configuration factory and presets its file
 * upload configuration before returning it.
 */
package ai.priledex.obfs.providers

import ai.priledex.obfs.files.FileType
import app.di.DependencyContainer
import chat.model.FileUploadConfiguration
import repository.ConfigurationBuilder

class ConfigurationBuilderProvider(val container: DependencyContainer) : Function0<ConfigurationBuilder> {
    override fun invoke(): ConfigurationBuilder = ConfigurationBuilder(
        configurationFactory = container.configurationFactory,
    ).apply {
        // Only these five types are listed as supported for upload; other extensions that
        // fromFileName maps, such as zip or csv, are not included.
        fileUploadConfiguration = FileUploadConfiguration(
            supportedFileTypes = listOf(
                FileType.JPEG,
                FileType.PNG,
                FileType.GIF,
                FileType.MP4,
                FileType.PDF,
            ),
        )
    }
}
