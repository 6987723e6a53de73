/*
 * Shows the reviews of the product passed in navigation arguments. onCreate hands the product to
 * ReviewsViewModel and seeds its averageRating. onViewCreated binds the view model and fills a
 * ProductReviewAdapter from the same product, shown in a vertical list with dividers.
 */
package com.renneno.ecommerce.ui.modules.reviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import pl.com.renneno.ecommerce.R
import app.databinding.FragmentReviewsBinding

class ReviewsFragment : BaseBindingFragment<FragmentReviewsBinding, ReviewsViewModel>(
    R.layout.fragment_reviews
) {

    val navArgs by navArgs<ReviewsFragmentArgs>()
    override val viewModel by viewModels<ReviewsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            product = navArgs.product
            // toInt truncates, so 4.8 becomes 4 here, while the adapter's header rounds the same
            // value to 5 stars.
            averageRating.value = product?.averageRating?.toInt()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            viewModel = this@ReviewsFragment.viewModel
            // Lets LiveData used in the layout update the binding only while the fragment's view
            // exists.
            lifecycleOwner = viewLifecycleOwner

            val adapter = ProductReviewAdapter().apply {
                reviews = navArgs.product.reviews ?: emptyList()
                averageRating = navArgs.product.averageRating
                // Null reviews leave this count null, which the header shows as 0.
                reviewCount = navArgs.product.reviews?.size

                onAddReviewClickListener = this@ReviewsFragment.viewModel::addReviewToProduct
            }

            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        }
    }
}
