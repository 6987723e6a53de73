package extensions

import com.renneno.ecommerce.data.api.models.Product

/** How many variants (sizes) the product has; 0 when it lists none. */
fun Product.variantCount(): Int = variants?.size ?: 0
