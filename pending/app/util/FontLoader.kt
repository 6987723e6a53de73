/*
 * Defines the base for making Typeface objects from font family files, font info arrays or a raw
 * resource. Subclasses supply the two abstract builders and may override the fallback builder. The
 * resource path copies the font into a temporary file, loads it and deletes the copy. The
 * companion separately fetches a ViewModelProviderImpl from a store under a default-style key.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import app.ui.lambda.ViewModelFactory
import app.ui.lambda.ViewModelProviderImpl
import extras.EmptyCreationExtras
import fontinfo.FontInfo
import fonts.FontFamilyFiles
import java.util.concurrent.ConcurrentHashMap

abstract class FontLoader {
    abstract fun createFromFontFamilyFiles(
        context: Context,
        familyFiles: FontFamilyFiles,
        resources: Resources,
        style: Int
    ): Typeface

    abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<FontInfo>,
        style: Int
    ): Typeface

    /**
     * The base version always throws, so only subclasses that override it can support this path.
     */
    open fun createFromFontInfoWithFallback(
        context: Context,
        fonts: List<FontInfo>,
        style: Int
    ): Typeface {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun createFromResourcesFontFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        style: Int
    ): Typeface? {
        // When no temporary file can be made, the method returns null before anything is copied.
        val file = FontFileUtils.getTempFile(context) ?: return null
        // The temporary copy is removed on every path
        try {
            // A failed copy yields null, and a RuntimeException from createFromFile also yields
            // null rather than propagating.
            if (!FontFileUtils.copyToFile(file, resources, id)) {
                return null
            }

            val typefaceFromFile = Typeface.createFromFile(file.path)
            return typefaceFromFile
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    companion object {
        @JvmStatic
        fun getViewModel(viewModelStore: androidx.lifecycle.m1_2): ViewModelProviderImpl {
            val modelProvider =
                com.google.firebase.messaging.t_2(
                    viewModelStore,
                    ViewModelFactory.factory,
                    EmptyCreationExtras
                )
            val viewModelClass = ViewModelProviderImpl::class
            val canonicalName = ClassNames.canonicalName(viewModelClass)
            if (canonicalName != null) {
                // The key joins the default-key prefix with the class's canonical name, so every
                // call for this class asks the store under the same key.
                return modelProvider.C("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", viewModelClass) as ViewModelProviderImpl
            }
            // Reached when canonicalName returns null, as it does for local and anonymous classes.
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
    }

    init {
        ConcurrentHashMap<Any, Any>()
    }
}
