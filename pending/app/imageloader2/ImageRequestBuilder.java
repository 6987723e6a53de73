/*
 * Collects the settings of an image request and turns them into an ImageRequest in build(). It can
 * start empty from a Context or copy an existing ImageRequest. build() fills every unset value:
 * missing data becomes NullRequestData.NULL, and missing headers, tags and parameters become empty
 * instances. Lifecycle, size resolver and scale are derived from the target's ImageView or from
 * the builder's context. Values the builder does not hold, such as cache policies and dispatchers,
 * always come from defaults.
 */
package app.imageloader2;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import coil.request.CachePolicy;
import coil.size.Precision;
import coil.size.Scale;

import app.util.CloseableKt;
import app.viewer.lifecycle.AnimatedImageLifecycleObserver;

import decoding.DecoderFactory;

import http.Headers;
import http.HeadersBuilder;

import imageutils.RequestDefaults;
import imageutils.ScaleUtils;

import jobs.CoroutineDispatcher;

import params.ParametersBuilder;

import sizing.DisplaySizeResolver;
import sizing.OriginalSizeResolver;
import sizing.Size2;
import sizing.SizeResolver;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.collections.o0_2;

public final class ImageRequestBuilder {
    public final Context context;
    /**
     * Supplies the bitmap config, precision, cache policies, dispatchers and fallback decoder
     * factory in build(). It must be non-null, because build() dereferences it.
     */
    public Defaults defaults;
    public Object data;
    /**
     * When set, its ImageView supplies the context for the lifecycle lookup and the scale type
     * that picks the size resolver and scale.
     */
    public AnimatedImageLifecycleObserver target;
    public RequestListener listener;
    public List transformations;
    /**
     * Leave it null to use the defaults' decoder factory. build() stores this raw field, null or
     * not, in Extras.
     */
    public DecoderFactory decoderFactory;
    public HeadersBuilder headers;
    /**
     * Null when the builder starts empty, in which case build() uses Tags.EMPTY.
     */
    public final LinkedHashMap tags;
    /**
     * Both flags are true for an empty builder and copied from the request otherwise; neither can
     * change after construction.
     */
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final ParametersBuilder parameters;
    /**
     * lifecycle, sizeResolver and scale are left null to have build() derive them.
     */
    public Lifecycle lifecycle;
    public SizeResolver sizeResolver;
    public Scale scale;

    public ImageRequestBuilder(ImageRequest imageRequest, Context context) {
        this.context = context;
        this.defaults = imageRequest.defaults;
        this.data = imageRequest.data;
        this.target = imageRequest.target;
        this.listener = imageRequest.listener;
        this.transformations = imageRequest.transformations;
        this.decoderFactory = imageRequest.extras.decoderFactory;
        // Headers and parameters get new builder objects filled from the source request, rather
        // than reusing the request's own containers.
        this.headers = imageRequest.headers.newBuilder();
        this.tags = o0_2.o(imageRequest.tags.entries);
        this.allowHardware = imageRequest.allowHardware;
        this.allowRgb565 = imageRequest.allowRgb565;
        Parameters requestParameters = imageRequest.parameters;
        // Throws NullPointerException if the request has no parameters, before any parameter
        // builder is created.
        requestParameters.getClass();
        ParametersBuilder builder = new ParametersBuilder();
        builder.entries = o0_2.o(requestParameters.entries);
        this.parameters = builder;
        // Context-bound values are only reused when the context is the same.
        if (imageRequest.context == context) {
            this.lifecycle = imageRequest.lifecycle;
            this.sizeResolver = imageRequest.sizeResolver;
            this.scale = imageRequest.scale;
        } else {
            // These nulls make build() resolve lifecycle, size resolver and scale again from the
            // new context and the target.
            this.lifecycle = null;
            this.sizeResolver = null;
            this.scale = null;
        }
    }

    /**
     * Resolves unset fields in a fixed order (data, decoder factory, headers, tags, lifecycle,
     * size resolver, scale, parameters) and then assembles the request.
     */
    public final ImageRequest build() {
        Headers headers;
        Tags tags;
        Parameters parameters;
        Object data = this.data;
        // Null data is replaced by the NullRequestData.NULL singleton, so the built request never
        // carries null data.
        if (data == null) {
            data = NullRequestData.NULL;
        }
        Object requestData = data;
        AnimatedImageLifecycleObserver animatedImageLifecycleObserver = this.target;
        RequestListener requestListener = this.listener;
        Defaults defaults = this.defaults;
        Bitmap.Config config = defaults.config;
        Precision precision = defaults.precision;
        List list = this.transformations;
        DecoderFactory decoderFactory = this.decoderFactory;
        // The builder's factory wins; defaults.decoderFactory is used only when none was set.
        if (decoderFactory == null) {
            decoderFactory = defaults.decoderFactory;
        }
        HeadersBuilder headersBuilder = this.headers;
        if (headersBuilder != null) {
            headers = headersBuilder.build();
        } else {
            headers = null;
        }
        // A builder with no headers gets ScaleUtils.EMPTY_HEADERS; otherwise the built headers are
        // used as they are.
        if (headers == null) {
            headers = ScaleUtils.EMPTY_HEADERS;
        } else {
            Bitmap.Config[] configArr = ScaleUtils.validConfigs;
        }
        LinkedHashMap linkedHashMap = this.tags;
        if (linkedHashMap != null) {
            tags = new Tags(CloseableKt.toImmutableMap(linkedHashMap));
        } else {
            tags = null;
        }
        // Uses the same fallback as headers: no tags map means Tags.EMPTY.
        if (tags == null) {
            tags = Tags.EMPTY;
        }
        boolean allowHardware = this.allowHardware;
        boolean allowRgb565 = this.allowRgb565;
        boolean defaultAllowRgb565 = defaults.allowRgb565;
        // Throws NullPointerException here if defaults was set to null.
        defaults.getClass();
        CachePolicy cachePolicy = defaults.memoryCachePolicy;
        CachePolicy cachePolicy2 = defaults.diskCachePolicy;
        CachePolicy cachePolicy3 = defaults.networkCachePolicy;
        CoroutineDispatcher coroutineDispatcher = defaults.interceptorDispatcher;
        CoroutineDispatcher coroutineDispatcher2 = defaults.fetcherDispatcher;
        CoroutineDispatcher coroutineDispatcher3 = defaults.decoderDispatcher;
        CoroutineDispatcher coroutineDispatcher4 = defaults.transformationDispatcher;
        Lifecycle lifecycle = this.lifecycle;
        Context context = this.context;
        // The lifecycle lookup runs only when no lifecycle was copied or set.
        if (lifecycle == null) {
            Context context2 = null;
            // Prefers the ImageView's context over the builder's, so the lookup starts from the
            // context the view was created with.
            if (animatedImageLifecycleObserver instanceof AnimatedImageLifecycleObserver) {
                context2 = animatedImageLifecycleObserver.imageView.getContext();
            } else {
                context2 = context;
            }
            // Unwrap context wrappers until a lifecycle owner is found.
            while (true) {
                // Follows getBaseContext() down the wrapper chain, and the first LifecycleOwner
                // wins. A context that is neither ends the search with no lifecycle. For example,
                // a ContextWrapper around a LifecycleOwner is resolved in one step.
                if (context2 instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) context2).getLifecycle();
                    break;
                } else {
                    if (context2 instanceof ContextWrapper) {
                        context2 = ((ContextWrapper) context2).getBaseContext();
                    } else {
                        lifecycle = null;
                        break;
                    }
                }
            }
            // Falls back to the shared DescriptionContent.INSTANCE, the same lifecycle
            // GlobalLifecycleOwner returns.
            if (lifecycle == null) {
                lifecycle = DescriptionContent.INSTANCE;
            }
        }
        SizeResolver sizeResolver = this.sizeResolver;
        if (sizeResolver == null) {
            // With a view target the view's scale type decides. Without one, a DisplaySizeResolver
            // over the builder's context is used.
            if (animatedImageLifecycleObserver instanceof AnimatedImageLifecycleObserver) {
                ImageView imageView = animatedImageLifecycleObserver.imageView;
                ImageView.ScaleType scaleType = imageView.getScaleType();
                // CENTER and MATRIX keep the original image size; every other scale type builds
                // coil.size.a_2 over the view.
                if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                    Size2 size = Size2.ORIGINAL;
                    sizeResolver = new OriginalSizeResolver();
                } else {
                    sizeResolver = new coil.size.a_2(imageView);
                }
            } else {
                sizeResolver = new DisplaySizeResolver(context);
            }
        }
        Scale scale = this.scale;
        // Scale is derived only when none was copied or set.
        if (scale == null) {
            ImageView imageView2 = null;
            if (animatedImageLifecycleObserver != null) {
                imageView2 = animatedImageLifecycleObserver.imageView;
            }
            if (imageView2 instanceof ImageView) {
                Bitmap.Config[] configArr2 = ScaleUtils.validConfigs;
                ImageView.ScaleType scaleType2 = imageView2.getScaleType();
                // The four fit-style scale types give Scale.FIT. Any other type, such as
                // CENTER_CROP or FIT_XY, gives Scale.FILL, and so does a null scale type.
                if (scaleType2 != null && (scaleType2 == ImageView.ScaleType.CENTER_INSIDE || scaleType2 == ImageView.ScaleType.FIT_CENTER || scaleType2 == ImageView.ScaleType.FIT_START || scaleType2 == ImageView.ScaleType.FIT_END)) {
                    scale = Scale.FIT;
                } else {
                    scale = Scale.FILL;
                }
            } else {
                // Without an ImageView target the request defaults to Scale.FIT.
                scale = Scale.FIT;
            }
        }
        ParametersBuilder builder = this.parameters;
        // Parameters follow the same pattern as tags: an immutable map of the builder's entries,
        // or Parameters.EMPTY when there is no builder.
        if (builder != null) {
            parameters = new Parameters(CloseableKt.toImmutableMap(builder.entries));
        } else {
            parameters = null;
        }
        if (parameters == null) {
            parameters = Parameters.EMPTY;
        }
        // Argument order matters here: allowHardware, the defaults' RGB565 flag, a constant false
        // and the builder's RGB565 flag are passed in that sequence. Extras receives the
        // unresolved decoderFactory field, not the resolved local.
        return new ImageRequest(context, requestData, animatedImageLifecycleObserver, requestListener, config, precision, list, decoderFactory, headers, tags, allowHardware, defaultAllowRgb565, false, allowRgb565, cachePolicy, cachePolicy2, cachePolicy3, coroutineDispatcher, coroutineDispatcher2, coroutineDispatcher3, coroutineDispatcher4, lifecycle, sizeResolver, scale, parameters, new Extras(this.decoderFactory), this.defaults);
    }

    /**
     * Starts from RequestDefaults.DEFAULT with empty transformations and every optional part null,
     * so build() supplies all fallbacks.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = RequestDefaults.DEFAULT;
        this.data = null;
        this.target = null;
        this.listener = null;
        this.transformations = EmptyList.INSTANCE;
        this.decoderFactory = null;
        this.headers = null;
        this.tags = null;
        this.allowHardware = true;
        this.allowRgb565 = true;
        this.parameters = null;
        this.lifecycle = null;
        this.sizeResolver = null;
        this.scale = null;
    }
}
