/*
 * Holds a FileUploadConfigurationRepository in one public property and adds no behaviour.
 */
package app.holders

import app.injection2.FileUploadConfigurationRepository

class FileUploadConfigHolder(val fileUploadConfigurationRepository: FileUploadConfigurationRepository)
